package c9;

import java.lang.reflect.AccessibleObject;

/** Before Java 9 nothing stands in the way: the member is made accessible. */
final class PreJava9ReflectionAccessor extends ReflectionAccessor {

	@Override
	public void makeAccessible(AccessibleObject accessibleObject) {
		accessibleObject.setAccessible(true);
	}
}
