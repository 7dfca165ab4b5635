/*
 * Displays a month grid of dates in a RecyclerView, each cell with a day number and a mood icon,
 * and marks the selected date. onBindViewHolder compares each model date's month, day and year
 * with the adapter's selected and displayed values to choose visibility and backgrounds. It then
 * hands those same values to handleDateClick through a click listener. The highlightView and
 * selectedView fields hold image views from earlier cells, so a later click can repaint them
 * before the date is reported to the callback.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateItemBinding
import app.callbacks.CalendarDateCallback
import app.dialog.DateUtils
import com.privitra.moodcheck.R
import com.privitra.moodcheck.datalayers.model.CalenderDateModel
import java.util.Calendar

/**
 * The months are compared with Calendar.MONTH values, so they are zero-based: March is 2.
 */
class CalendarAdapter(
    private val context: Context,
    private var dateList: ArrayList<CalenderDateModel>,
    private var selectedMonth: Int,
    private var displayedMonth: Int,
    private var selectedDay: Int,
    private var selectedYear: Int,
    private var dateClickListener: CalendarDateCallback
) : RecyclerView.Adapter<CalendarAdapter.DateViewHolder>() {

    private var selectedPosition = 0
    /**
     * This is the rounded background view of the cell matching the selected day, month and year,
     * captured during binding.
     */
    private var highlightView: AppCompatImageView? = null
    /**
     * The click handler sets this to the tapped cell's selected-background view and resets it to
     * the not-selected drawable when another cell is tapped.
     */
    var selectedView: AppCompatImageView? = null

    inner class DateViewHolder(val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root)

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder(
            DateItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

     override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = dateList[position]

        // Format day of the month
        val dayOfMonth = DateUtils.formatDayOfMonthFromDate(date.date)
        holder.binding.tvDate.text = dayOfMonth

        /**
         * Month, day and year are read in the device's default time zone.
         */
        val calendar = Calendar.getInstance()
        calendar.time = date.date
        val monthFromModel = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val year = calendar.get(Calendar.YEAR)

        // Handle mood image based on availability
        if (date.isMoodAvailable && displayedMonth == monthFromModel) {
            holder.binding.ivMood.setImageResource(date.moodImage)
        } else {
            holder.binding.ivMood.setImageResource(R.drawable.ic_empty_mood_in_calendar)
        }

        // Show or hide date and mood image based on displayed month
        if (displayedMonth == monthFromModel) {
            holder.binding.tvDate.visibility = View.VISIBLE
            holder.binding.ivMood.visibility = View.VISIBLE
        } else {
            holder.binding.tvDate.visibility = View.GONE
            holder.binding.ivMood.visibility = View.GONE
        }

        // Highlight selected day
        if (selectedDay == day && displayedMonth == monthFromModel) {
            holder.binding.ivSelectedBackground.background =
                ContextCompat.getDrawable(context, R.drawable.drawable_date_selected_white_bg)
            selectedView?.background =
                ContextCompat.getDrawable(context, R.drawable.drawable_date_selected_white_bg)
        }

        // Handle background for the selected date
        if (selectedMonth == displayedMonth) {
            if (selectedDay == day && selectedYear == year && displayedMonth == monthFromModel) {
                holder.binding.ivRoundedBackground.let {
                    highlightView = it
                    it.background =
                        ContextCompat.getDrawable(context, R.drawable.drawable_date_rounded_background)
                }
                holder.binding.ivRoundedBackground.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_date_rounded_background)
                selectedPosition = position
            } else {
                // This runs for every other bound cell, and each time it also resets selectedView.
                holder.binding.ivSelectedBackground.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_date_not_selected)
                selectedView?.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_date_not_selected)
            }
        }

        /**
         * The listener captures this bind's month, day and year.
         */
        holder.itemView.setOnClickListener {
            handleDateClick(monthFromModel, day, year, holder, date, it)
        }
    }

    private fun handleDateClick(
        monthFromModel: Int,
        day: Int,
        year: Int,
        holder: DateViewHolder,
        date: CalenderDateModel,
        view: View?
    ) {
        // Taps on cells from other months do nothing, not even the callback.
        if (displayedMonth == monthFromModel) {
            // Tapping the already selected date clears the last tapped cell and restores the white
            // and rounded backgrounds here and on highlightView.
            if (selectedDay == day && selectedYear == year && selectedMonth == monthFromModel) {
                selectedView?.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_date_not_selected)

                holder.binding.ivSelectedBackground.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_date_selected_white_bg)

                holder.binding.ivRoundedBackground.let {
                    it.background = ContextCompat.getDrawable(context, R.drawable.drawable_date_rounded_background)
                }

                highlightView?.background = ContextCompat.getDrawable(context, R.drawable.drawable_date_rounded_background)

            } else {
                // The previous tapped cell is cleared, this cell becomes selectedView with the
                // rounded background, and the bound highlight is cleared.
                selectedView?.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_date_not_selected)

                selectedView = holder.binding.ivSelectedBackground

                holder.binding.ivSelectedBackground.background =
                    ContextCompat.getDrawable(context, R.drawable.drawable_date_rounded_background)

                highlightView?.background = ContextCompat.getDrawable(
                    context, R.drawable.drawable_date_not_selected
                )
            }
            // The selected day, month and year fields are not changed here, so later binds still
            // compare against the constructor values.
            dateClickListener.onDateSelected(date)
        }
    }

    override fun getItemCount() = dateList.size
}
