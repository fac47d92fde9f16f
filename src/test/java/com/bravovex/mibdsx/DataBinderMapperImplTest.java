/*
 * Checks how DataBinderMapperImpl picks a binding from the layout id and the view's tag. An
 * inflated single_face view yields a SingleFaceBindingImpl. An unmapped layout id yields null. A
 * view tagged for another layout is rejected, and a missing tag fails for both the single-view and
 * the view-array overloads.
 */
package com.bravovex.mibdsx;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravovex.miband6faceapp.R;

import databinding.SingleFaceBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void bindsMappedLayoutsByTheirTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = View.inflate(RuntimeEnvironment.getApplication(), R.layout.single_face, null);
        assertTrue(mapper.getDataBinder(null, view, R.layout.single_face) instanceof SingleFaceBindingImpl);
        // not mapped here
        assertNull(mapper.getDataBinder(null, view, R.layout.fragment_detail_item));
        View wrong = View.inflate(RuntimeEnvironment.getApplication(), R.layout.single_face, null);
        // The tag must match the layout: a foreign tag fails even though the layout id is mapped.
        wrong.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, R.layout.single_face));
        wrong.setTag(null);
        // With no tag, activity_author throws rather than returning null as the unmapped id did.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, wrong, R.layout.activity_author));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[] {wrong}, R.layout.activity_author));
    }
}
