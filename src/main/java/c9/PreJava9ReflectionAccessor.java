package c9;

import java.lang.reflect.AccessibleObject;

/** Before Java 9 nothing stands in the way: the member is made accessible. */
final class a_2 extends b_2 {

	@Override
	public void a(AccessibleObject accessibleObject) {
		accessibleObject.setAccessible(true);
	}
}
