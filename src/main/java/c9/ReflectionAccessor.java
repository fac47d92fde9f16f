package c9;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
	/**
	 * The implementation is chosen once, when the class loads: Java9ReflectionAccessor from Java 9
	 * on, otherwise PreJava9ReflectionAccessor.
	 */
	public static final ReflectionAccessor instance = JavaVersion.getMajorJavaVersion() >= 9 ? new Java9ReflectionAccessor() : new PreJava9ReflectionAccessor();

	public abstract void makeAccessible(AccessibleObject accessibleObject);
}
