package listener;

import com.bravovex.mibdsx.repository.data.model.Face;

public interface DownloadItemListener {
    void onItemClick(int position, Face face);
}
