package cs;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;
import robocode.BattleResults;
import robocode.control.*;
import robocode.control.events.*;

public class ExclusionNanoIT extends BattleAdaptor
{
	private BattleResults[] results;

	private BattleResults battle(String enemies)
	{
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(this);
		RobotSpecification[] robots = engine.getLocalRepository("cs.ExclusionNano," + enemies);
		assertEquals("cs.ExclusionNano", robots[0].getClassName());
		engine.runBattle(new BattleSpecification(10, new BattlefieldSpecification(800, 600), robots), true);
		engine.close();
		return results[0];
	}

	public void onBattleCompleted(BattleCompletedEvent e)
	{
		results = e.getSortedResults();
	}

	@Test
	public void winsAgainstSamples()
	{
		BattleResults first = battle("sample.Walls,sample.Crazy");
		assertEquals("cs.ExclusionNano", first.getTeamLeaderName());
		assertTrue(first.getBulletDamage() > 0);
	}
}
