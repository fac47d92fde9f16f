package c9;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, a module may refuse access to its members: the member is made accessible where
 * the runtime allows it and left as it is where it refuses.
 */
final class Java9ReflectionAccessor extends ReflectionAccessor {

	@Override
	public void makeAccessible(AccessibleObject accessibleObject) {
		try {
			accessibleObject.setAccessible(true);
		} catch (RuntimeException refused) {
			// InaccessibleObjectException or SecurityException: the member stays inaccessible.
		}
	}
}
