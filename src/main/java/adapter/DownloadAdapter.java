/*
 * Binds a list of faces to selectable grid items and keeps a set of ticked faces alongside it.
 * Outside selection mode a tap goes to the click listener. Inside it, a tap toggles the face in
 * selectedFaces, rebinds that row and reports the count and mode to the selection listener.
 * setSelectionMode, resetSelection and setFaces each end in setAllSelected, so each one clears or
 * fills the selection, rebinds every row and reports to the listener. The faces list is the
 * caller's own list, held by reference.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DownloadSelectionState;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.ArrayList;
import java.util.List;

import databinding.SingleSelectableFaceBinding;
import listener.FaceClickListener;
import listener.DownloadSelectionListener;

/**
 * Shows faces as single_selectable_face items. A tap opens the face, or in selection mode ticks
 * or unticks it; every change of selection or mode is reported to the selection listener.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.FaceHolder> implements DownloadSelectionState {
    public final Context context;
    public final ArrayList<Face> faces;
    public final FaceClickListener listener;
    public final DownloadSelectionListener selectionListener;
    /**
     * Faces ticked in selection mode. Membership goes through the list's contains and remove, so
     * it rests on Face.equals. A face is held at most once, because a tap only adds after a failed
     * remove.
     */
    public final ArrayList<Face> selectedFaces = new ArrayList<>();
    public boolean selectionMode;

    public DownloadAdapter(Context context, ArrayList<Face> faces, FaceClickListener listener, DownloadSelectionListener selectionListener) {
        this.context = context;
        this.faces = faces;
        this.listener = listener;
        this.selectionListener = selectionListener;
    }

    @Override
    public FaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleSelectableFaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_selectable_face, parent, false);
        return new FaceHolder(binding);
    }

    @Override
    public void onBindViewHolder(FaceHolder holder, int position) {
        final Face face = faces.get(position);
        holder.binding.setFace(face);
        // The selected look is set from the selection on every bind, so a recycled holder never
        // keeps the tick of the face it showed before.
        holder.binding.selectedView.setSelected(selectedFaces.contains(face));
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selectionMode) {
                    listener.onItemClick(holder.getAdapterPosition(), face);
                    return;
                }
                // remove returns false when the face was not ticked, so this one call both unticks
                // a ticked face and decides when to tick an unticked one.
                if (!selectedFaces.remove(face)) {
                    selectedFaces.add(face);
                }
                // Only this row is rebound, which reapplies its selected state from the set; the
                // listener then gets the new count.
                notifyItemChanged(holder.getAdapterPosition());
                selectionListener.onSelectionChanged(selectedFaces.size(), selectionMode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return faces.size();
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Entering selection mode (true) only clears the selection. Leaving it (false) passes
        // endSelection=true, which sets selectionMode false again before reporting.
        resetSelection(!selectionMode);
    }

    @Override
    public void setAllSelected(boolean allSelected) {
        selectedFaces.clear();
        if (allSelected) {
            selectedFaces.addAll(faces);
        }
        // Every row is rebound because any number of ticks may have changed. The listener then
        // gets either 0 or a count equal to faces.size().
        notifyDataSetChanged();
        selectionListener.onSelectionChanged(selectedFaces.size(), selectionMode);
    }

    /**
     * Clears the selection; with endSelection, selection mode ends too.
     */
    public void resetSelection(boolean endSelection) {
        if (endSelection) {
            selectionMode = false;
        }
        setAllSelected(false);
    }

    /**
     * Replaces the contents of the list the adapter was given, so its owner sees the change.
     */
    public void setFaces(List<Face> newFaces) {
        // The list is cleared and refilled in place rather than replaced, since the field is final
        // and shared with the owner. The selection is then cleared while the mode is kept.
        faces.clear();
        faces.addAll(newFaces);
        resetSelection(false);
    }

    public static class FaceHolder extends RecyclerView.ViewHolder {
        public final SingleSelectableFaceBinding binding;

        public FaceHolder(SingleSelectableFaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
