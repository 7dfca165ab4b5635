/*
 * Shows a list of image file paths as thumbnails, each loaded from disk by Glide, with a delete
 * button per item that reports the path to a LabelCallback. The whole list is replaced through
 * setPhotos, which redraws every item.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AttachPhotoItemBinding;
import app.callbacks.LabelCallback;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter <PhotoAdapter.PhotoViewHolder> {

	private final Context context;
	private ArrayList <String> lstData;
	private LabelCallback deletePhotoInterface;

	public PhotoAdapter (Context context, ArrayList <String> data, LabelCallback callback) {
		this.context = context;
		this.lstData = data;
		this.deletePhotoInterface = callback;
	}

	@NonNull
	@Override
	public PhotoViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
		AttachPhotoItemBinding binding = AttachPhotoItemBinding.inflate (LayoutInflater.from (parent.getContext ()), parent, false);
		return new PhotoViewHolder (binding);
	}

	public void setPhotos (ArrayList <String> lstPhotos) {
		this.lstData = lstPhotos;
		// notifyDataSetChanged rebinds all items, since no per-item difference is worked out
		// between the old and new lists.
		notifyDataSetChanged ();

	}

	@Override
	public void onBindViewHolder (@NonNull PhotoAdapter.PhotoViewHolder holder, int position) {

		final String imagePath = lstData.get (position);

		// A File is built from the string, so each entry is read as a local file path.
		Glide.with (context).load (new File (imagePath)).into (holder.getBinding ().photoImage);

		holder.getBinding ().deletePhotoButton.setOnClickListener (v ->
		{
			// Only reports the path. This adapter does not remove it, so the item stays until
			// setPhotos supplies a new list.
			deletePhotoInterface.onLabelSelected (imagePath);

		});

	}

	@Override
	public int getItemCount () {
		return lstData.size ();
	}

	public final class PhotoViewHolder extends RecyclerView.ViewHolder {

		private final AttachPhotoItemBinding binding;

		public PhotoViewHolder (AttachPhotoItemBinding binding) {
			super (binding.getRoot ());

			this.binding = binding;
		}

		@NonNull
		public AttachPhotoItemBinding getBinding () {
			return this.binding;
		}
	}
}
