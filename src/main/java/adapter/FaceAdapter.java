/*
 * Binds a list of faces to single_face grid items and forwards a tap on any item to the click
 * listener with its current position and face. The adapter keeps the caller's list by reference,
 * so the caller changes that list and then notifies the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.ArrayList;

import databinding.SingleFaceBinding;
import listener.FaceClickListener;

/**
 * Shows faces as single_face items; a tap hands the face to the listener.
 */
public class FaceAdapter extends RecyclerView.Adapter<FaceAdapter.FaceHolder> {
    public final Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so changes made by the owner appear only
     * after it notifies the adapter.
     */
    public final ArrayList<Face> faces;
    public final FaceClickListener listener;

    public FaceAdapter(Context context, ArrayList<Face> faces, FaceClickListener listener) {
        this.context = context;
        this.faces = faces;
        this.listener = listener;
    }

    @Override
    public FaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleFaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.single_face, parent, false);
        return new FaceHolder(binding);
    }

    @Override
    public void onBindViewHolder(FaceHolder holder, int position) {
        final Face face = faces.get(position);
        holder.binding.setFace(face);
        // Applies the face binding at once, so the row is drawn with its data in this layout pass
        // rather than a frame later.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped, not captured at bind time, so it reflects
                // moves since binding. It can be NO_POSITION (-1) while the item is being removed.
                listener.onItemClick(holder.getAdapterPosition(), face);
            }
        });
    }

    @Override
    public int getItemCount() {
        return faces.size();
    }

    public static class FaceHolder extends RecyclerView.ViewHolder {
        public final SingleFaceBinding binding;

        public FaceHolder(SingleFaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
