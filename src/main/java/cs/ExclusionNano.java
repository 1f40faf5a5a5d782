package cs;

import robocode.AdvancedRobot;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitWallEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public final class ExclusionNano extends AdvancedRobot
{
	private static int direction;
	private static double lastEnergy, vel;

	/**
	 * Resets the state and keeps the radar spinning
	 */
	public final void run()
	{
		// The fields are static and survive between rounds, so each round resets them here.
		lastEnergy = 100;
		direction = 1;
		vel = 0;

		while (true)
			turnRadarRightRadians(Double.POSITIVE_INFINITY);
	}

	/**
	 * onScannedRobot: What to do when you see another robot
	 */
	public final void onScannedRobot(ScannedRobotEvent e)
	{
		// Reversing the remaining infinite turn sweeps the radar back across the target, keeping
		// it locked.
		setTurnRadarLeftRadians(getRadarTurnRemainingRadians());

		double power, energy;
		double distance = e.getDistance();

		// For example, 260 px gives power 3 and 433 px gives power 1.
		setFire(power = Math.min(3, (1300/distance) - 2));

		// move when the enemy's energy drops (likely fired) or when it is close
		if ((energy = e.getEnergy()) < lastEnergy || distance < 200)
			setAhead(direction * (40 + Math.random() * 60));

		lastEnergy = energy;

		// Near 1.57 rad keeps the path perpendicular to the enemy at 300 px. At 600 px it is 0.57
		// rad, which closes in for either direction sign, and at 150 px it is 2.07 rad, which
		// backs off.
		double angle = 1.57 + (-direction * ((distance/300) - 1));
		double bearing = e.getBearingRadians();
		setTurnRightRadians(Utils.normalRelativeAngle(bearing + angle));
		bearing += getHeadingRadians();
		// aim ahead using the enemy's average speed over time
		setTurnGunRightRadians(Utils.normalRelativeAngle(bearing - getGunHeadingRadians() + ((vel += Math.abs(e.getVelocity())) / e.getTime() * Math.signum(e.getVelocity()) * Math.sin(e.getHeadingRadians() - bearing)/Rules.getBulletSpeed(power))));
	}

	/**
	 * onHitByBullet Event that happens when the robot gets hit by a bullet
	 */
	public void onHitByBullet(HitByBulletEvent e)
	{
		if (Math.random() < 0.5)
			direction = -direction;
	}

	/**
	 * onBulletHit Event that happens when the robot hits with a bullet
	 */
	public void onBulletHit(BulletHitEvent bulletHitEvent)
	{
		lastEnergy = bulletHitEvent.getEnergy();
	}

 	/**
	 * on HitWall Event when the robot hits the wall
	 */
	public void onHitWall(HitWallEvent event)
	{
		direction = -direction;
	}
}
