/*
 * Displays attached photos in a RecyclerView, loading each AttachPhotoModel's path into its row
 * image with Glide. Rows have no click handling, and the photo list is fixed at construction
 * because the adapter has no update method.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privitra.moodcheck.datalayers.database.AttachPhotoModel;

import java.util.ArrayList;

import app.binding.ItemShowAttachPhotosBinding;

public final class AttachPhotoAdapter extends RecyclerView.Adapter<AttachPhotoAdapter.AttachPhotoViewHolder> {
    private final Context context;
    private ArrayList<AttachPhotoModel> photos;

    /**
     * A non-static inner class, so each holder keeps an implicit reference to its adapter.
     */
    public final class AttachPhotoViewHolder extends RecyclerView.ViewHolder {
        private final ItemShowAttachPhotosBinding binding;

        public AttachPhotoViewHolder(ItemShowAttachPhotosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemShowAttachPhotosBinding getBinding() {
            return this.binding;
        }
    }

    public AttachPhotoAdapter(Context context, ArrayList<AttachPhotoModel> lstData) {
        this.context = context;
        this.photos = lstData;
    }

    @Override
    public AttachPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShowAttachPhotosBinding binding = ItemShowAttachPhotosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AttachPhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AttachPhotoViewHolder holder, int position) {
        AttachPhotoModel attachPhotoModel = this.photos.get(position);
        // Glide loads asynchronously, tied to the lifecycle of the adapter's context. Loading into
        // a recycled view replaces that view's pending request, so fast scrolling does not leave
        // an older photo in a row.
        Glide.with(this.context).load(attachPhotoModel.getPath()).into(holder.getBinding().imagesView);
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }
}
