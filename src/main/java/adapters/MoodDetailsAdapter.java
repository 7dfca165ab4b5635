/*
 * Binds each ShowMoodDetailsModel to an ItemMoodBinding row: capitalised mood name, icon, time of
 * day, and optional category, activity, recording marker, notes and photo strip. Rows whose entry
 * type is "manual" keep the layout's neutral colours. Every other type is tinted by three lookups
 * keyed on the raw mood name: text colour, card colour and gradient background. Each row's photos
 * come from an AttachPhotoAdapter cached per position, and tapping a row passes its model to the
 * MoodDetailsCallback.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemMoodBinding;
import app.callbacks.MoodDetailsCallback;
import app.dialog.DateUtils;

import decoration.MoodSpacingDecoration;

import com.privitra.moodcheck.activities.ShowMonthlyMoodDetailsActivity;
import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel;
import com.module.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class MoodDetailsAdapter extends RecyclerView.Adapter<MoodDetailsAdapter.MoodViewHolder> {

	private final ShowMonthlyMoodDetailsActivity context;
	/**
	 * Receives the model of a tapped row. The click listener is set again on every bind, so it
	 * points at the model last bound to that row.
	 */
	private MoodDetailsCallback clickListener;
	private ArrayList<ShowMoodDetailsModel> moods;
	/**
	 * Maps position to photo adapter. An entry is filled on the first bind of a position, read on
	 * later binds and never cleared.
	 */
	private HashMap<Integer, AttachPhotoAdapter> adapters;
	/**
	 * spacing and offset are fixed at 10 and -15 and handed unchanged to each row's
	 * MoodSpacingDecoration. Adding the decoration in onBindViewHolder instead would stack a new
	 * one on every rebind.
	 */
	private final int spacing;
	private final int offset;

	public MoodDetailsAdapter(ShowMonthlyMoodDetailsActivity context, ArrayList<ShowMoodDetailsModel> lstMoodDetails, MoodDetailsCallback previewMoodClickInterface) {
		this.context = context;
		this.moods = lstMoodDetails;
		this.clickListener = previewMoodClickInterface;
		this.adapters = new HashMap<>();
		this.spacing = 10;
		this.offset = -15;
	}

	@NonNull
	@Override
	public MoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemMoodBinding binding = ItemMoodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		// Each row's photo list gets its spacing decoration once, when the row is created.
		binding.photosRecycler.addItemDecoration(new MoodSpacingDecoration(this.spacing, offset));
		return new MoodViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull MoodViewHolder holder, int position) {
		final ShowMoodDetailsModel model = this.moods.get(position);

		String moodName = model.getMoodName();
		// Upper-cases the first character and lower-cases the rest with Locale.ROOT, so "HAPPY"
		// and "happy" both show as "Happy". substring(0, 1) needs the name to have at least one
		// character.
		holder.getBinding().moodNameText.setText(moodName.substring(0, 1).toUpperCase(Locale.ROOT) + moodName.substring(1).toLowerCase(Locale.ROOT));

		holder.getBinding().moodIcon.setImageResource(model.getMoodIcon());

		holder.getBinding().dateText.setText(DateUtils.formatTimeOfDay(model.getDateAndTime()).toUpperCase(Locale.ROOT));

		// set mood image,date ,time & oval image visible/invisible
		if (Objects.equals(model.getMoodAddedFromType(), "manual")) {
			holder.getBinding().dateText.setText(DateUtils.formatTimeOfDay(model.getDateAndTime()).toUpperCase(Locale.ROOT));
			holder.getBinding().dateText.setVisibility(View.VISIBLE);

			holder.getBinding().autoLayout.setVisibility(View.GONE);
			holder.getBinding().autoIcon.setVisibility(View.GONE);

			// A recycled row may still carry a non-manual entry's colours, so the layout's own
			// styling is put back.
			holder.getBinding().moodNameText.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
			holder.getBinding().cardColorView.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
			holder.getBinding().cardBackground.setBackground(null);
			holder.getBinding().moodCard.setCardElevation(context.getResources().getDimension(R.dimen.cardview_default_elevation));

		} else {
			// INVISIBLE rather than GONE keeps the space the time took, so the surrounding views
			// do not shift.
			holder.getBinding().dateText.setVisibility(View.INVISIBLE);

			holder.getBinding().autoLayout.setVisibility(View.VISIBLE);
			holder.getBinding().autoIcon.setVisibility(View.VISIBLE);

			// The colour lookups switch on the raw model name, not the capitalised text shown.
			// Only exact upper-case names such as "SAD" get their own colours; anything else,
			// including "Sad", takes the GOOD entries.
			holder.getBinding().moodNameText.setTextColor(getMoodBorderColor(model.getMoodName()));

			holder.getBinding().cardColorView.setBackgroundColor(getMoodColor(model.getMoodName()));  // Background -> Color

			holder.getBinding().cardBackground.setBackground(getMoodBackground(model.getMoodName()));// Background -> Gradient with border

			// Elevation is zeroed here and restored to the default in the manual branch, because
			// each branch must set every property a recycled row might carry.
			holder.getBinding().moodCard.setCardElevation(0);
		}

		// category
		if (model.getMoodCategory().length() > 0) {
			// Reached only for a non-empty category. An empty string hides the block with GONE so
			// its space collapses, and the activity, recording and notes blocks below use the same
			// length test.
			holder.getBinding().categoryLayout.setVisibility(View.VISIBLE);
			holder.getBinding().categoryText.setText(model.getMoodCategory());
			holder.getBinding().categoryIcon.setImageResource(model.getMoodCategoryIcon());
		} else {
			holder.getBinding().categoryLayout.setVisibility(View.GONE);
		}

		// activity
		if (model.getMoodActivity().length() > 0) {
			holder.getBinding().activityLayout.setVisibility(View.VISIBLE);
			holder.getBinding().activityText.setText(model.getMoodActivity());
			holder.getBinding().activityIcon.setImageResource(model.getMoodActivityIcon());

		} else {
			holder.getBinding().activityLayout.setVisibility(View.GONE);
		}

		// recording icon
		if (model.getRecordingFilePath().length() > 0) {
			holder.getBinding().recordingIcon.setVisibility(View.VISIBLE);
		} else {
			holder.getBinding().recordingIcon.setVisibility(View.GONE);
		}

		// notes
		if (model.getMoodNotes().length() > 0) {
			holder.getBinding().notesText.setVisibility(View.VISIBLE);
			holder.getBinding().notesText.setText(model.getMoodNotes());
			// The notes background colour comes from the model, independent of the mood tint set
			// above.
			holder.getBinding().notesText.setBackgroundColor(model.getMoodNoteBgColor());

		} else {
			holder.getBinding().notesText.setVisibility(View.GONE);
		}

		// photos
		if (!this.adapters.containsKey(position)) {
			// Photo adapters are cached per position.
			AttachPhotoAdapter photoAdapter = new AttachPhotoAdapter(this.context, model.getLstPhotos());
			holder.getBinding().photosRecycler.setAdapter(photoAdapter);
			this.adapters.put(position, photoAdapter);
		} else {
			// A returning position reuses its stored adapter instead of building a new one from
			// the current model.
			holder.getBinding().photosRecycler.setAdapter(this.adapters.get(position));
		}

		holder.itemView.setOnClickListener(view -> {
			this.clickListener.onMoodDetails(model);
		});
	}

	@Override
	public int getItemCount() {
		return this.moods.size();
	}

	public final class MoodViewHolder extends RecyclerView.ViewHolder {

		private final ItemMoodBinding binding;

		public MoodViewHolder(ItemMoodBinding binding) {
			super(binding.getRoot());

			this.binding = binding;
		}

		@NonNull
		public ItemMoodBinding getBinding() {
			return binding;
		}
	}

	/**
	 * Maps an exact upper-case mood name to its gradient background drawable, taken from the app's
	 * R rather than the module R used for colours. Unknown names get the GOOD drawable.
	 */
	private Drawable getMoodBackground(String name) {
		switch (name) {
			case "SAD":
				return ContextCompat.getDrawable(context, com.privitra.moodcheck.R.drawable.drawable_sad_average_mood__bg);
			case "GOOD":
				return ContextCompat.getDrawable(context, com.privitra.moodcheck.R.drawable.drawable_good_average_mood__bg);
			case "EXCELLENT":
				return ContextCompat.getDrawable(context, com.privitra.moodcheck.R.drawable.drawable_excellent_average_mood__bg);
			case "HAPPY":
				return ContextCompat.getDrawable(context, com.privitra.moodcheck.R.drawable.drawable_happy_average_mood__bg);
			case "UPSET":
				return ContextCompat.getDrawable(context, com.privitra.moodcheck.R.drawable.drawable_upset_average_mood__bg);
			case "ANGRY":
				return ContextCompat.getDrawable(context, com.privitra.moodcheck.R.drawable.drawable_angry_average_mood__bg);
			default:
				return ContextCompat.getDrawable(context, com.privitra.moodcheck.R.drawable.drawable_good_average_mood__bg);
		}
	}

	/**
	 * Maps the mood name to the solid card colour. Unmatched names fall back to good_note_color.
	 */
	private int getMoodColor(String name) {
		switch (name) {
			case "SAD":
				return ContextCompat.getColor(context, R.color.sad_note_color);
			case "GOOD":
				return ContextCompat.getColor(context, R.color.good_note_color);
			case "EXCELLENT":
				return ContextCompat.getColor(context, R.color.excellent_note_color);
			case "HAPPY":
				return ContextCompat.getColor(context, R.color.happy_note_color);
			case "UPSET":
				return ContextCompat.getColor(context, R.color.upset_note_color);
			case "ANGRY":
				return ContextCompat.getColor(context, R.color.angry_note_color);
			default:
				return ContextCompat.getColor(context, R.color.good_note_color);
		}
	}

	/**
	 * Same mapping for the mood-name text colour, with good_mood_border as the fallback.
	 */
	private int getMoodBorderColor(String name) {
		switch (name) {
			case "SAD":
				return ContextCompat.getColor(context, R.color.sad_mood_border);
			case "GOOD":
				return ContextCompat.getColor(context, R.color.good_mood_border);
			case "EXCELLENT":
				return ContextCompat.getColor(context, R.color.excellent_mood_border);
			case "HAPPY":
				return ContextCompat.getColor(context, R.color.happy_mood_border);
			case "UPSET":
				return ContextCompat.getColor(context, R.color.upset_mood_border);
			case "ANGRY":
				return ContextCompat.getColor(context, R.color.angry_mood_border);
			default:
				return ContextCompat.getColor(context, R.color.good_mood_border);
		}
	}
}
