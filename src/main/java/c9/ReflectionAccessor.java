package c9;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class b_2 {
	/**
	 * The implementation is chosen once, when the class loads: c_2 from Java 9 on,
	 * otherwise a_2.
	 */
	public static final b_2 a = JavaVersion.getMajorJavaVersion() >= 9 ? new c_2() : new a_2();

	public abstract void a(AccessibleObject accessibleObject);
}
