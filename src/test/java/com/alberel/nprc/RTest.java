/*
 * Walks each nested class of R by reflection and checks that every id field has 0x7f as its top
 * byte, a type byte in bits 16 to 23 that only its own class uses, and a value that no other field
 * repeats.
 */
package com.alberel.nprc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdHoldsThePackageAndItsTypesByte() throws IllegalAccessException {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertTrue(types.length > 0);
        for (Class<?> type : types) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The first field sets the class's type byte; for example, 0x7f020001 gives 0x02.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            // put returns the earlier owner, so a non-null result means another class already took
            // this type byte.
            assertNull(type.getSimpleName() + " shares its type byte", typeOwners.put(typeByte, type.getSimpleName()));
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >> 16 & 0xff);
                assertNull(name + " repeats an id", idOwners.put(id, name));
            }
        }
    }
}
