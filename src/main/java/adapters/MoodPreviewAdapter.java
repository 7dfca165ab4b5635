/*
 * Binds a list of mood entries to inflated rows in a RecyclerView. Each bind capitalises the mood
 * name and shows either a formatted time or the auto layout, depending on how the entry was added.
 * It also hides the category, activity, recording and notes sections when their strings are empty,
 * and gives the row a nested photo list. Photo-list adapters are cached by row position and reused
 * on later binds; setMoods replaces the list and empties that cache together, so old adapters
 * never attach to new entries. Taps on a row are passed to the callback given at construction.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import decoration.MoodSpacingDecoration;

import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemMoodBinding;

import app.callbacks.MoodDetailsCallback;

import app.dialog.DateUtils;

public final class MoodPreviewAdapter extends RecyclerView.Adapter<MoodPreviewAdapter.MoodViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, and not final because setMoods replaces it.
     */
    private ArrayList<ShowMoodDetailsModel> moods;
    private MoodDetailsCallback clickListener;
    // Photo adapters cached per list position
    private HashMap<Integer, AttachPhotoAdapter> adapters;
    /**
     * Fixed here and used only to build the MoodSpacingDecoration added to each row's photo list.
     */
    private final int spacing;
    private final int offset;

    public MoodPreviewAdapter(
            Context context,
            ArrayList<ShowMoodDetailsModel> lstMoodDetails,
            MoodDetailsCallback previewMoodClickInterface) {
        // Each check throws straight away, naming the parameter, if the caller passes null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lstMoodDetails, "lstMoodDetails");
        Intrinsics.checkNotNullParameter(previewMoodClickInterface, "previewMoodClickInterface");
        this.context = context;
        this.moods = lstMoodDetails;
        this.clickListener = previewMoodClickInterface;
        this.spacing = 10;
        this.offset = -15;
        this.adapters = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return this.moods.size();
    }

    @Override
    public void onBindViewHolder(
            MoodPreviewAdapter.MoodViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The click listener set below captures this same model, so a tap reports the entry this
        // row was last bound to.
        ShowMoodDetailsModel model = this.moods.get(position);
        String moodName = model.getMoodName();
        TextView nameView = holder.getBinding().moodNameText;
        // First letter upper case, the rest lower case
        String firstLetter = moodName.substring(0, 1).toUpperCase(Locale.ROOT);
        String rest = moodName.substring(1).toLowerCase(Locale.ROOT);
        nameView.setText(firstLetter + rest);
        holder.getBinding().moodIcon.setImageResource(model.getMoodIcon());
        // Calling equals on the literal sends a null added-from type to the else branch instead of
        // throwing.
        if ("manual".equals(model.getMoodAddedFromType())) {
            holder.getBinding().dateText.setText(DateUtils.formatTimeOfDay(model.getDateAndTime()).toUpperCase(Locale.ROOT));
            holder.getBinding().dateText.setVisibility(View.VISIBLE);
            holder.getBinding().autoLayout.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the date's space in the layout. Both views are set in each branch
            // because a recycled row may still hold the other state.
            holder.getBinding().dateText.setVisibility(View.INVISIBLE);
            holder.getBinding().autoLayout.setVisibility(View.VISIBLE);
        }
        // An empty string hides the section, while a null string would throw here. Visibility is
        // set in both branches so a recycled row doesn't keep a section shown for an earlier
        // entry.
        if (model.getMoodCategory().length() > 0) {
            holder.getBinding().categoryLayout.setVisibility(View.VISIBLE);
            holder.getBinding().categoryText.setText(model.getMoodCategory());
            holder.getBinding().categoryIcon.setImageResource(model.getMoodCategoryIcon());
        } else {
            holder.getBinding().categoryLayout.setVisibility(View.GONE);
        }
        if (model.getMoodActivity().length() > 0) {
            holder.getBinding().activityLayout.setVisibility(View.VISIBLE);
            holder.getBinding().activityText.setText(model.getMoodActivity());
            holder.getBinding().activityIcon.setImageResource(model.getMoodActivityIcon());
        } else {
            holder.getBinding().activityLayout.setVisibility(View.GONE);
        }
        if (model.getRecordingFilePath().length() > 0) {
            holder.getBinding().recordingIcon.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().recordingIcon.setVisibility(View.GONE);
        }
        boolean hasNotes = model.getMoodNotes().length() > 0;
        TextView notesView = holder.getBinding().notesText;
        if (hasNotes) {
            notesView.setVisibility(View.VISIBLE);
            holder.getBinding().notesText.setText(model.getMoodNotes());
            holder.getBinding().notesText.setBackgroundColor(model.getMoodNoteBgColor());
        } else {
            notesView.setVisibility(View.GONE);
        }
        // Recycled holders keep their decoration, so add it only once
        if (holder.getBinding().photosRecycler.getItemDecorationCount() == 0) {
            holder.getBinding().photosRecycler.addItemDecoration(
                    new MoodSpacingDecoration(this.spacing, this.offset));
        }
        // The cache is keyed by position, not by entry, so the adapter built for a position keeps
        // the photo list it was created with until setMoods clears the map.
        if (!this.adapters.containsKey(position)) {
            AttachPhotoAdapter attachPhotoAdapter =
                    new AttachPhotoAdapter(this.context, model.getLstPhotos());
            holder.getBinding().photosRecycler.setAdapter(attachPhotoAdapter);
            this.adapters.put(position, attachPhotoAdapter);
        } else {
            holder.getBinding().photosRecycler.setAdapter(this.adapters.get(position));
        }
        // Each bind sets a new listener, replacing the one left from the row's previous entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoodPreviewAdapter.onItemClick(
                        MoodPreviewAdapter.this, model, view);
            }
        });
    }

    /**
     * Static helper called by the row listener; it passes the tapped entry to the callback stored
     * in the constructor.
     */
    private static final void onItemClick(
            MoodPreviewAdapter adapter, ShowMoodDetailsModel showMoodDetailsModel, View view) {
        adapter.clickListener.onMoodDetails(showMoodDetailsModel);
    }

    @Override
    public MoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        ItemMoodBinding binding =
                ItemMoodBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        return new MoodViewHolder(binding);
    }

    public final void setMoods(ArrayList<ShowMoodDetailsModel> lstMoodDetails) {
        Intrinsics.checkNotNullParameter(lstMoodDetails, "lstMoodDetails");
        this.moods = lstMoodDetails;
        // Positions now refer to different entries, so the cached photo adapters are dropped
        // before notifyDataSetChanged rebinds every row.
        this.adapters.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly.
     */
    public final class MoodViewHolder extends RecyclerView.ViewHolder {
        private final ItemMoodBinding binding;

        public MoodViewHolder(ItemMoodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemMoodBinding getBinding() {
            return this.binding;
        }
    }
}
