/*
 * Lets the user finish a mood chosen on an earlier screen by adding a note, up to ten gallery
 * photos copied into app storage and one voice recording, then stores it in MoodDatabase and opens
 * the congratulations screen. Clicks arrive in onClick, which hands recording and saving to
 * permission tasks. Each task either runs, requests the permission, or goes through a rationale
 * dialog or the app settings screen and re-runs the same task on return. imagePaths and
 * recordingPath collect the attachments that the save reads, while mediaPlayer and isPaused are
 * shared by play, pause, delete and onDestroy. The first save on a device also queues a
 * WorkManager reminder.
 */
package com.privitra.moodcheck.activities

import adapters.PhotoAdapter
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.billing.BillingBaseActivity
import app.callbacks.CompleteCallback
import app.callbacks.LabelCallback
import com.privitra.moodcheck.R
import com.privitra.moodcheck.WorkerForNotification.WorkerSeconds
import app.binding.ActivityAddMoodBinding
import com.privitra.moodcheck.datalayers.database.AttachPhotoModel
import com.privitra.moodcheck.datalayers.database.MoodDatabase
import com.privitra.moodcheck.datalayers.database.MoodDetailsModel
import com.privitra.moodcheck.datalayers.serverad.OnAdLoaded
import com.common.module.storage.AppPref
import uri.UriInfo
import app.dialog.AdHelper
import app.dialog.AppConstants
import app.dialog.PermissionUtilsKt.dismissPermissionDialog
import app.dialog.StorageUtilsKt.getSubFolderPath
import app.dialog.PermissionUtilsKt.hasPermissions
import app.dialog.PermissionUtilsKt.requestPermissions
import app.dialog.ToolbarHelper
import app.dialog.PermissionUtilsKt.shouldShowRationale
import app.dialog.DialogsKt.showDeleteFileDialog
import app.dialog.DialogsKt.showNotificationPermissionDialog
import app.dialog.PermissionUtilsKt.showPermissionDialog
import app.dialog.DialogsKt.showRecordingDialog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The activity is its own click listener, its own LabelCallback for photo deletion (PhotoAdapter
 * receives it) and its own CompleteCallback for reloading ads.
 */
class AddMoodActivity : BillingBaseActivity<ActivityAddMoodBinding>(ActivityAddMoodBinding::inflate), OnAdLoaded,
    CompleteCallback, View.OnClickListener, LabelCallback {

    /**
     * Set in init before any save can run; every DAO call still goes through ?. so a null database
     * silently skips the query.
     */
    private var database: MoodDatabase? = null
    /**
     * Read from the start intent; stored with every mood, written to AppPref and passed on to the
     * congratulations screen.
     */
    private var moodType = ""
    private var category = ""
    /**
     * Created fresh in startRecording; stopRecording must only follow a startRecording, since
     * reading a lateinit before its first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaRecorder: MediaRecorder
    /**
     * Empty means no kept recording. Set when recording starts, cleared by deleteRecording, and
     * saved only by saveMoodWithDetails.
     */
    private var recordingPath = ""
    /**
     * Absolute paths of the copies in app storage, held to at most 10 entries. The same list
     * object is given to PhotoAdapter, and setPhotos is called after each change.
     */
    private var imagePaths = ArrayList<String>()
    private var photoAdapter: PhotoAdapter? = null

    /**
     * Null until the first play; playRecording builds it from recordingPath.
     */
    private var mediaPlayer: MediaPlayer? = null
    // Set while playback is paused, so the next play resumes the current player
    private var isPaused = false


    /**
     * Receives the chooser result. With several picks the URIs come in clipData; a single pick
     * comes in data. Example: with 8 photos listed and 4 picked, the first two are added, the
     * other two are rejected, and one toast is shown after the loop.
     */
    private val attachedPhotosActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Each launcher callback calls setAdCheckPending(false) on return before handling the
            // result.
            setAdCheckPending(false)
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    val clipData = it.data?.clipData
                    if (clipData != null) {
                        var isImageLimitExceeded = false

                        for (i in 0 until clipData.itemCount) {
                            val chosenImageUri = clipData.getItemAt(i).uri
                            if (chosenImageUri != null) {
                                // Only the last path segment of the display name is kept and
                                // prefixed with the current time in milliseconds, e.g. a pick
                                // named photo.jpg becomes 12345_photo.jpg in the attach folder.
                                val fileName = UriInfo.of(this, chosenImageUri)?.displayName?.let { name -> File(name).name }
                                val copyImage = File(
                                    getSubFolderPath(
                                        this,
                                        AppConstants.getAttachPhotosDir()
                                    ) + "/${System.currentTimeMillis()}_$fileName"
                                )
                                // A pick that could not be copied is not listed.
                                if (!copyUriToFile(chosenImageUri, copyImage)) continue

                                // The limit is checked after the copy, per item, so the list stops
                                // at 10 even inside one multi-pick.
                                if (imagePaths.size < 10) {
                                    imagePaths.add(copyImage.absolutePath)
                                } else {
                                    isImageLimitExceeded = true
                                }

                            }
                        }
                        // One toast for the whole batch, however many picks were rejected.
                        if (isImageLimitExceeded) {
                            showToast(getString(R.string.cant_add_more_than_tan), true)
                        }
                    } else {
                        // Single-pick path; on a full list it toasts at once instead of flagging.
                        val selectedImageUri = it.data?.data
                        if (selectedImageUri != null) {
                            val fileName = UriInfo.of(this, selectedImageUri)?.displayName?.let { name -> File(name).name }
                            val copyImage = File(
                                getSubFolderPath(
                                    this,
                                    AppConstants.getAttachPhotosDir()
                                ) + "/${System.currentTimeMillis()}_$fileName"
                            )
                            // A pick that could not be copied is not listed.
                            if (!copyUriToFile(selectedImageUri, copyImage)) return@registerForActivityResult
                            if (imagePaths.size < 10) {
                                imagePaths.add(copyImage.absolutePath)
                            } else {
                                showToast(getString(R.string.cant_add_more_than_tan), true)
                            }
                        }
                    }
                    // Refreshes the adapter after either path, even if nothing was added.
                    photoAdapter?.setPhotos(imagePaths)
                }
            }
        }


    /**
     * Runs after returning from the app settings screen; recordAudioPermissionTask checks the
     * permission again and requests it if it is still missing.
     */
    private val audioPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setAdCheckPending(false)
            recordAudioPermissionTask()
        }

    /**
     * Same return path for the save-with-details flow: the task checks notification permission
     * again before saving.
     */
    private val withDetailsPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setAdCheckPending(false)
            saveMoodWithDetailsPermissionTask()
        }

    /**
     * Same return path for the skip flow, which saves without details.
     */
    private val withoutDetailsPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setAdCheckPending(false)
            saveMoodWithoutDetailsPermissionTask()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Order matters: the database is set before any save can be clicked, and the adapter is
     * attached before the gallery result can call setPhotos.
     */
    private fun init() {
        setupAdsBeforeSavingMood()
        database = MoodDatabase.getInstance(this)
        setUpToolbar()
        setClickListeners()
        setupImageList()
        readIntentData()

    }

    /**
     * Maps the request code back to its task. Granted runs the task; denied shows a rationale
     * dialog that offers to ask again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            audioPermission -> {
                if (hasPermissions(this, AppConstants.getAudioPermissions())) {
                    recordAudioPermissionTask()
                } else {
                    showPermissionRationale(
                        requestCode,
                        getString(R.string.record_audio_permission),
                        getString(R.string.kindly_grant_permission_to_record_audio_to_add_recordings_that_capture_your_mood),
                        permissions
                    )
                }
            }

            withDetailsPermission -> {
                // When denied, the mood is not saved here; the rationale dialog's second action is
                // empty, so dismissing it leaves the screen unsaved.
                if (hasPermissions(this, AppConstants.getNotificationPermissions()))
                    saveMoodWithDetailsPermissionTask()
                else showPermissionRationale(
                    requestCode,
                    getString(R.string.notification_permission),
                    getString(R.string.please_allow_notification_permissions_to_receive_reminders_for_mood_checks_and_activity_status_updates),
                    permissions
                )

            }

            withoutDetailsPermission -> {
                if (hasPermissions(this, AppConstants.getNotificationPermissions())) saveMoodWithoutDetailsPermissionTask()
                else showPermissionRationale(
                    requestCode,
                    getString(R.string.notification_permission),
                    getString(R.string.please_allow_notification_permissions_to_receive_reminders_for_mood_checks_and_activity_status_updates),
                    permissions
                )

            }
        }
    }

    /**
     * Closes any open permission dialog first, so only one is on screen. The positive action asks
     * in-app while shouldShowRationale is true; otherwise it opens the app's settings page through
     * the launcher that matches requestCode, so the right task re-runs on return.
     */
    private fun showPermissionRationale(
        requestCode: Int, title: String, description: String, permissions: Array<out String>
    ) {
        dismissPermissionDialog()
        showPermissionDialog(this@AddMoodActivity,
            title,
            description,
            {
                if (!shouldShowRationale(
                        this@AddMoodActivity,
                        permissions
                    )
                ) {
                    // A package: URI with this app's package name opens its app details page in
                    // system settings.
                    val intent =
                        Intent().apply { action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;data = Uri.fromParts("package", packageName, null) }
                    when (requestCode) {
                        audioPermission -> audioPermissionResultLauncher.launch(intent)
                        withDetailsPermission -> withDetailsPermissionResultLauncher.launch(intent)
                        withoutDetailsPermission -> withoutDetailsPermissionResultLauncher.launch(
                            intent
                        )
                    }
                } else {
                    requestPermissions(this@AddMoodActivity, permissions, requestCode)
                }
            },
            {

            })

    }


    /**
     * Every click goes to onClick, which switches on the view id.
     */
    private fun setClickListeners() {
        binding.toolbarBinding.ivBack.setOnClickListener(this)
        binding.toolbarBinding.skipButton.setOnClickListener(this)
        binding.toolbarBinding.tvSave.setOnClickListener(this)
        binding.galleryButton.setOnClickListener(this)
        binding.recordButton.setOnClickListener(this)
        binding.deleteRecordedButton.setOnClickListener(this)
        binding.playButton.setOnClickListener(this)
        binding.pauseButton.setOnClickListener(this)
    }

    private fun setupImageList() {
        photoAdapter = PhotoAdapter(this, imagePaths, this)
        binding.photosRecycler.adapter = photoAdapter
    }

    /**
     * Builds today's range from 00:00:00 to 23:59:59 in local time. The millisecond field keeps
     * its current value, e.g. a save at 14:25:10.300 gives 00:00:00.300 and 23:59:59.300. The
     * range is used to fetch the last activity logged today.
     */
    private fun saveMoodWithDetails() {

        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val startOfDay = calendar.timeInMillis

        calendar.apply {
            set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
            set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
        }
        val endOfDay = calendar.timeInMillis

        // The latest activity of the day is copied onto the mood; with none, the name is empty and
        // the icon is 0.
        val lastAddedActivityDetails =
            database?.moodDetailDao()?.getCurrentDayLastAddedActivityDetails(startOfDay, endOfDay)

        // The note is trimmed, so a note of only spaces is stored as an empty string.
        val note = binding.noteInput.text.toString().trim()
        val dateInMillis = System.currentTimeMillis()
        val activityName = lastAddedActivityDetails?.activityName ?: ""
        val activityImage = lastAddedActivityDetails?.activityImage ?: 0

        val moodInfo = MoodDetailsModel(
            moodName = moodType,
            moodCategory = category,
            recordingFilePath = recordingPath,
            moodNotes = note,
            dateAndTime = dateInMillis,
            moodActivity = activityName,
            moodActivityIcon = activityImage,
            moodAddedFromType = "manual"
        )

        // The id returned by the insert links each photo row to this mood and is later passed to
        // the reminder.
        val moodId = database?.moodDetailDao()?.insertMood(moodInfo)
        if (imagePaths.isNotEmpty()) {
            // One AttachPhotoModel row per path, in list order, each holding the mood id as Int.
            imagePaths.forEach {
                val attachPhotoModel = AttachPhotoModel(0, moodId!!.toInt(), it)
                database?.moodDetailDao()?.insertAttachPhotos(attachPhotoModel)
            }
        }
        onMoodAddedSuccessfully(moodId)
    }

    /**
     * Same day range and activity lookup as saveMoodWithDetails, but the note, recording and
     * photos are not stored and no photo rows are written.
     */
    private fun saveMoodWithoutDetails() {

        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val startOfDay = calendar.timeInMillis

        calendar.apply {
            set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
            set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
        }
        val endOfDay = calendar.timeInMillis

        val lastAddedActivityDetails =
            database?.moodDetailDao()?.getCurrentDayLastAddedActivityDetails(startOfDay, endOfDay)

        val dateInMillis = System.currentTimeMillis()
        val activityName = lastAddedActivityDetails?.activityName ?: ""
        val activityImage = lastAddedActivityDetails?.activityImage ?: 0

        val moodInfo = MoodDetailsModel(
            moodName = moodType,
            moodCategory = category,
            recordingFilePath = "",
            moodNotes = "",
            dateAndTime = dateInMillis,
            moodActivity = activityName,
            moodActivityIcon = activityImage,
            moodAddedFromType = "manual"
        )

        val moodId = database?.moodDetailDao()?.insertMood(moodInfo)
        onMoodAddedSuccessfully(moodId)
    }

    /**
     * Clearing the path means a later save stores an empty audio path. The player of the deleted
     * take is released, so the next play builds one for the new take.
     */
    private fun deleteRecording() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPaused = false
        // The cancel path of the recording dialog calls stopRecording before this method, so the
        // recorder has closed the file before it is deleted.
        val audioFile = File(recordingPath)
        if (audioFile.exists()) {
            audioFile.delete()
        }
        recordingPath = ""
    }

    private fun readIntentData() {
        // Any?.toString() turns a missing extra into the text "null", which is then stored as the
        // mood name or category.
        moodType = intent?.getStringExtra("SelectedMoodType").toString()
        category = intent?.getStringExtra("SelectedCategory").toString()
    }


    private fun startRecording() {
        // Each recording gets a new file named Record plus the current time in milliseconds in the
        // recordings folder.
        recordingPath =
            getSubFolderPath(this, AppConstants.getRecordedDocumentDir()) + "/Record" + System.currentTimeMillis() + ".mp3"
        // Setters follow the order MediaRecorder requires: source, output format, output file,
        // encoder, then prepare before start.
        mediaRecorder = MediaRecorder()
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
        mediaRecorder.setOutputFile(recordingPath)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mediaRecorder.prepare()
        mediaRecorder.start()
    }

    private fun stopRecording() {
        // After release the recorder cannot be reused, which is why startRecording builds a new
        // one each time.
        mediaRecorder.stop()
        mediaRecorder.release()
    }


    // Schedules the next reminder at 9, 13, 17 or 21 o'clock today, or at 9 o'clock tomorrow
    private fun scheduleMoodReminder(moodId: Long?) {
        // All four times are today in local time, e.g. a save at 10:30 falls between 9:00 and
        // 13:00 and schedules 13:00, and one at 22:00 falls through to 9:00 tomorrow.
        val nineAm = getTimeOfDayMillis(9)
        val onePm = getTimeOfDayMillis(13)
        val fivePm = getTimeOfDayMillis(17)
        val ninePm = getTimeOfDayMillis(21)

        val nineAmTomorrow = Calendar.getInstance().apply {
            // Adding one day to DAY_OF_MONTH rolls the month and year over, so a save on the last
            // day of a month still gets the next morning.
            timeInMillis = getTimeOfDayMillis(9)
            add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis

        val currentDate = System.currentTimeMillis()

        val scheduledTime = when {
            currentDate < nineAm -> nineAm
            currentDate > nineAm && currentDate < onePm -> onePm
            currentDate > onePm && currentDate < fivePm -> fivePm
            currentDate > fivePm && currentDate < ninePm -> ninePm
            else -> nineAmTomorrow
        }

        // Delay from now to the chosen time, e.g. 10:30 to 13:00 is 9,000,000 ms.
        val delayInMillis = scheduledTime - Calendar.getInstance().timeInMillis
        // The tag joins the R.string.tag text with the mood id as Int.
        val tag = getString(R.string.tag) + moodId?.toInt()
        val data = Data.Builder()
        // The mood id goes into the input data only when it is not null; the scheduled time is
        // always included.
        moodId?.let { data.putInt("MoodIdForWorkManager", moodId.toInt()) }
        data.putLong("moodTime", scheduledTime)

        val notificationWorkRequest = OneTimeWorkRequest.Builder(WorkerSeconds::class.java)
            .setInitialDelay(delayInMillis, TimeUnit.MILLISECONDS)
            .addTag(tag)
            .setInputData(data.build()).build()

        // A plain enqueue, so each call adds a new request; onMoodAddedSuccessfully calls this
        // only on the first save.
        WorkManager.getInstance(this).enqueue(notificationWorkRequest)
    }

    /**
     * Today at the given hour with minutes, seconds and milliseconds zeroed, e.g. 13 gives today
     * 13:00:00.000 local time.
     */
    private fun getTimeOfDayMillis(hour: Int): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }


    private fun openGalleryIntent() {
        // The limit is checked before opening the chooser; picks that would pass 10 are also
        // turned away in the result handler.
        if (imagePaths.size >= 10) {
            val msg = getString(R.string.cant_add_more_than_tan)
            showToast(msg, true)
        } else {
            // Sets AppConstants.setAppOpenShown(true) before the chooser takes the user out of the
            // app.
            AppConstants.setAppOpenShown(true)
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.action = Intent.ACTION_GET_CONTENT
            attachedPhotosActivityResultLauncher.launch(
                Intent.createChooser(
                    intent,
                    "Choose images to Attach.."
                )
            )
        }
    }

    /**
     * Skip and save both go through the notification permission check before saving. Deleting a
     * recording also restores the record button and hides the recorded file row.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.tvSkipForAddMood -> saveMoodWithoutDetailsPermissionTask()
            R.id.ivGallery -> openGalleryIntent()
            R.id.ivRecord -> recordAudioPermissionTask()
            R.id.ivDeleteRecodedFile -> {
                deleteRecording()
                binding.recordButton.visibility = View.VISIBLE
                binding.recordedFileLayout.visibility = View.GONE
            }

            R.id.ivPlayRecording -> playRecording()
            R.id.ivPauseRecording -> pauseRecordingPlayback()
            R.id.tvSave -> saveMoodWithDetailsPermissionTask()
        }
    }

    /**
     * With permission, recording starts before the dialog opens. The dialog's first action stops
     * and discards the take and shows the record button again; the second stops it and keeps it,
     * showing the file name in the recorded row.
     */
    private fun recordAudioPermissionTask() {
        if (hasPermissions(
                this@AddMoodActivity, AppConstants.getAudioPermissions()
            )
        ) {
            binding.recordButton.visibility = View.INVISIBLE
            startRecording()
            showRecordingDialog(this@AddMoodActivity, {
                binding.recordButton.visibility = View.VISIBLE
                binding.recordedFileLayout.visibility = View.GONE
                stopRecording()
                deleteRecording()
            }, {
                binding.recordFileNameText.text = File(recordingPath).name
                binding.recordButton.visibility = View.INVISIBLE
                binding.recordedFileLayout.visibility = View.VISIBLE
                stopRecording()
            })
        } else requestPermissions(
            this@AddMoodActivity, AppConstants.getAudioPermissions(), audioPermission
        )

    }


    private fun saveMoodWithDetailsPermissionTask() {
        // Only Android 13 (API 33) and above is checked; older versions save at once. The dialog
        // offers to request the permission or to save anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPermissions(
                this@AddMoodActivity, AppConstants.getNotificationPermissions()
            )
        ) {
            showNotificationPermissionDialog(
                this@AddMoodActivity, {
                    requestPermissions(
                        this@AddMoodActivity,
                        AppConstants.getNotificationPermissions(),
                        withDetailsPermission
                    )
                }, {
                    saveMoodWithDetails()
                })
        } else saveMoodWithDetails()

    }

    private fun saveMoodWithoutDetailsPermissionTask() {
        // Same check as the with-details task, ending in saveMoodWithoutDetails; a request here
        // uses withoutDetailsPermission so the result runs the skip flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPermissions(
                this@AddMoodActivity, AppConstants.getNotificationPermissions()
            )
        ) {
            showNotificationPermissionDialog(
                this@AddMoodActivity, {
                    requestPermissions(
                        this@AddMoodActivity,
                        AppConstants.getNotificationPermissions(),
                        withoutDetailsPermission
                    )
                }, {
                    saveMoodWithoutDetails()
                })

        } else saveMoodWithoutDetails()

    }

    private fun onMoodAddedSuccessfully(moodId: Long?) {
        // The mood name is written on every save; the reminder is queued only while
        // COME_FIRST_MOOD_ADD is still false, and the flag is then set so later saves skip it.
        AppPref.getInstance().setValue("CURRENT_MOOD_NAME", moodType)
        val shared = AppPref.getInstance().sharedPreferences
        val comeFirstAddingMood = shared.getBoolean("COME_FIRST_MOOD_ADD", false)
        if (!comeFirstAddingMood) {
            scheduleMoodReminder(moodId)
            AppPref.getInstance().setValue("COME_FIRST_MOOD_ADD", true)
        }
        val intent = Intent(this@AddMoodActivity, CongratulationsScreenActivity::class.java)
        intent.putExtra("SelectedMoodType", moodType)
        navigateToDifferentScreen(intent)
    }

    /**
     * Nothing is done when an ad finishes loading.
     */
    override fun adLoad(isLoaded: Boolean) {
    }

    /**
     * Returns this activity, so the completion callback lands in onComplete.
     */
    override fun getCompletionListener(): CompleteCallback {
        return this
    }


    /**
     * Reloads the banner and interstitial ads on completion.
     */
    override fun onComplete() {
        setupAdsBeforeSavingMood()
    }

    private fun setupAdsBeforeSavingMood() {
        // The banner goes into the ad container, and the interstitial is preloaded here so
        // onBackPressed can show it.
        AdHelper.loadBannerAd(this@AddMoodActivity, binding.adBinding.adContainer)
        AdHelper.loadInterstitialAd(this@AddMoodActivity)
    }


    /**
     * Called with the path of a photo from the adapter; the delete dialog removes the file and the
     * path only when the user confirms.
     */
    override fun onLabelSelected(imagePath: String) {
        showDeleteFileDialog(this@AddMoodActivity,
            getString(R.string.delete),
            getString(R.string.are_u_sure_u_want_to_delete),
            getString(R.string.cancel),
            getString(R.string.delete),
            {
                val file = File(imagePath)
                if (file.exists()) {
                    file.delete()
                }
                // The path leaves the list even when its file is already gone.
                imagePaths.remove(imagePath)
                photoAdapter?.setPhotos(imagePaths)
            })
    }

    private fun setUpToolbar() {

        val toolbar: Toolbar = binding.toolbarBinding.tbMain
        ToolbarHelper.setUpToolbar(this@AddMoodActivity, toolbar)
        // Save and skip are both shown in the toolbar for this screen.
        binding.toolbarBinding.tvSave.visibility = View.VISIBLE
        binding.toolbarBinding.skipButton.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // super finishes this screen first, then the main screen is opened and the interstitial
        // shown.
        super.onBackPressed()
        navigateToMainScreen()
        AdHelper.showInterstitialAd(this@AddMoodActivity)
    }

    override fun onDestroy() {
        // Leaving the screen frees the player of a take that is playing or paused.
        mediaPlayer?.release()
        super.onDestroy()
    }

    private fun navigateToMainScreen() {
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP clears any screens above MainActivity if it is already in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        navigateToDifferentScreen(intent)
    }

    /**
     * Copies the picked content into app storage and creates the folder first if needed. Any
     * exception stops the copy without a message, removes the partial copy and returns false.
     */
    private fun copyUriToFile(sourceUri: Uri, targetFile: File): Boolean {
        try {
            val targetDirectory = targetFile.parentFile
            // The attach folder is created on the first copy if it does not exist yet.
            if (!targetDirectory.exists()) {
                targetDirectory.mkdirs()
            }
            val inputStream: InputStream? = contentResolver.openInputStream(sourceUri)
            // use closes both streams on the error path too.
            inputStream!!.use { FileOutputStream(targetFile).use { outputStream ->
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at the end, and only the bytes read are written, e.g. a 2500-byte
            // image is copied as 1024, 1024 and 452 bytes.
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.flush()
            } }
            return true
        } catch (e: Exception) {
            targetFile.delete()
            return false
        }
    }

    /**
     * isPaused true means a paused player exists, which is resumed. Otherwise a new player is
     * built from recordingPath.
     */
    private fun playRecording() {
        // The buttons switch before playback starts, so pause is showing while the take plays.
        binding.playButton.visibility = View.GONE
        binding.pauseButton.visibility = View.VISIBLE

        if (isPaused) {
            mediaPlayer?.start()
            isPaused = false
        } else {

            mediaPlayer = MediaPlayer().apply {
                setDataSource(recordingPath)
                prepare()
                start()
            }
            isPaused = false

            // On completion the player is released and the play button comes back. With isPaused
            // false, the next play builds a new player.
            mediaPlayer?.setOnCompletionListener {
                binding.pauseButton.visibility = View.GONE
                binding.playButton.visibility = View.VISIBLE
                mediaPlayer?.release()
                isPaused = false
            }
        }

    }

    /**
     * Setting isPaused makes the next play resume this player.
     */
    private fun pauseRecordingPlayback() {
        binding.playButton.visibility = View.VISIBLE
        binding.pauseButton.visibility = View.GONE
        mediaPlayer?.pause()
        isPaused = true
    }

    /**
     * Request codes that tell the three permission flows apart in onRequestPermissionsResult and
     * showPermissionRationale.
     */
    companion object {
        private const val audioPermission = 12
        private const val withDetailsPermission = 13
        private const val withoutDetailsPermission = 14
    }
}
