/*
 * Shows image files given as path strings, loading each one through Glide from a File, and reports
 * the tapped path to a QueryCallback through onQuery. The path list is fixed at construction,
 * because the adapter has no method to replace it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.binding.ItemPreviewAttachPhotosBinding;

import app.callbacks.QueryCallback;

public final class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ImagePreviewViewHolder> {
    private QueryCallback clickListener;
    private final Context context;
    private ArrayList<String> imagePaths;

    public final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
        private final ItemPreviewAttachPhotosBinding binding;

        public ImagePreviewViewHolder(ItemPreviewAttachPhotosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemPreviewAttachPhotosBinding getBinding() {
            return this.binding;
        }
    }

    public ImagePreviewAdapter(Context context, ArrayList<String> lstData, QueryCallback previewImageClickInterface) {
        this.context = context;
        this.imagePaths = lstData;
        this.clickListener = previewImageClickInterface;
    }

    @Override
    public ImagePreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemPreviewAttachPhotosBinding binding = ItemPreviewAttachPhotosBinding.inflate(inflater, parent, false);
        return new ImagePreviewViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImagePreviewViewHolder holder, int position) {
        final String imagePath = this.imagePaths.get(position);
        // Wrapping the string in File makes Glide treat it as a local file system path rather than
        // a URI string.
        Glide.with(this.context).load(new File(imagePath)).into(holder.getBinding().imageView);
        // The listener captures the path, not the position, so a tap reports the image that was
        // bound to that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImagePreviewAdapter.onImageClick(ImagePreviewAdapter.this, imagePath, view);
            }
        });
    }

    /**
     * Passes the path string to onQuery unchanged.
     */
    private static final void onImageClick(ImagePreviewAdapter adapter, String imagePath, View view) {
        adapter.clickListener.onQuery(imagePath);
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }
}
