/*
 * Checks ReflectionAccessor.makeAccessible on two fields. A private field of the test's own class
 * becomes readable. On a field the runtime refuses to open, the call returns without throwing and
 * the field stays inaccessible.
 */
package c9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionAccessorTest {
    private static class Holder {
        private final String secret = "s";
    }

    @Test
    public void makesAPrivateFieldReadableAndLetsTheRuntimeRefuse() throws Exception {
        Field field = Holder.class.getDeclaredField("secret");
        ReflectionAccessor.instance.makeAccessible(field);
        assertEquals("s", field.get(new Holder()));
        // java.base does not open java.lang to this code: the refusal is ignored
        Field value = String.class.getDeclaredField("value");
        ReflectionAccessor.instance.makeAccessible(value);
        // canAccess needs a receiver for an instance field, so "x" serves as the String instance.
        assertFalse(value.canAccess("x"));
    }
}
