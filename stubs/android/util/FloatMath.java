// Stand-in for android.util.FloatMath, which is gone from the SDK: float math through Math.
package android.util;

public final class FloatMath {

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}
}
