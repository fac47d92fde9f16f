/*
 * Receives a tapped face together with its list position.
 */
package listener;

import com.bravovex.mibdsx.repository.data.model.Face;

public interface FaceClickListener {
    void onItemClick(int position, Face face);
}
