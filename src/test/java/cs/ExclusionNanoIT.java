/*
 * Integration tests that run Robocode battles with ExclusionNano against sample robots, with this
 * object as the battle listener. It collects the final results and per-turn snapshots, then counts
 * turns where the first robot stood still while the second lost energy.
 */
package cs;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;
import robocode.BattleResults;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.IRobotSnapshot;

public class ExclusionNanoIT extends BattleAdaptor
{
	private BattleResults[] results;
	private double duckEnergy;
	private int hits, moves;
	private boolean hit;

	private BattleResults battle(String enemies)
	{
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(this);
		RobotSpecification[] robots = engine.getLocalRepository("cs.ExclusionNano," + enemies);
		assertEquals("cs.ExclusionNano", robots[0].getClassName());
		engine.runBattle(new BattleSpecification(10, new BattlefieldSpecification(800, 600), robots), true);
		engine.close();
		// Results are sorted by rank, so index 0 is the winner and not necessarily ExclusionNano.
		return results[0];
	}

	public void onBattleCompleted(BattleCompletedEvent e)
	{
		results = e.getSortedResults();
	}

	public void onTurnEnded(TurnEndedEvent e)
	{
		IRobotSnapshot[] r = e.getTurnSnapshot().getRobots();
		if (hit && r[0].getVelocity() != 0)
			moves++;
		// The assignment inside the condition keeps this turn's hit flag, so the next turn can
		// check whether the robot moved right after it.
		if (hit = r[1].getEnergy() < duckEnergy && r[0].getVelocity() == 0 && Math.hypot(r[0].getX() - r[1].getX(), r[0].getY() - r[1].getY()) >= 200)
			hits++;
		duckEnergy = r[1].getEnergy();
	}

	@Test
	public void winsAgainstSamples()
	{
		BattleResults first = battle("sample.Walls,sample.Crazy");
		assertEquals("cs.ExclusionNano", first.getTeamLeaderName());
		assertTrue(first.getBulletDamage() > 0);
	}

	@Test
	public void standsStillAfterOwnHits()
	{
		battle("sample.SittingDuck");
		// Passing needs more than 20 hits and fewer moves than a tenth of them, so 30 hits allow
		// at most 2 moves.
		assertTrue(hits > 20 && moves * 10 < hits);
	}
}
