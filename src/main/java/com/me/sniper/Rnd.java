/*
 * Static random helpers over one shared java.util.Random. GetInt rounds, so both ends are possible
 * but half as likely: GetInt(0,4) gives 0 or 4 with chance 1/8 each.
 */
package com.me.sniper;

import java.util.Random;

public class Rnd {
	static Random _rnd = new java.util.Random();
	public static int GetInt(int min, int max)
	{
		double d = _rnd.nextDouble();
		return (int)Math.round((max-min) * d) + min;
	}

	public static boolean GetBinary()
	{
		return (_rnd.nextDouble() >= 0.5d);
	}

	public static double GetDouble()
	{
		return _rnd.nextDouble();
	}

	public static double GetDouble(double min, double max)
	{
		return (max-min)*_rnd.nextDouble() + min;
	}
}
