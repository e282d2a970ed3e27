/*
 * Drives the KYC screen against the fake API with images it supplies itself. picture registers PNG
 * bytes at a content address, and fromGallery or fromCamera clicks through the source sheet and
 * delivers the result the picked app would return. Every helper uses the screen field, so openKyc
 * or the test must set it first, and a recreated instance must replace it before the result
 * arrives. Tests then check the message save returns, the documents the screen holds, or the kyc
 * status and kycDocuments the fake API stored.
 */
package com.app.vianet.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import android.widget.TextView
import com.app.vianet.MainActivity
import com.app.vianet.R
import d3.KycSubmittedEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** KYC: submitting the documents from gallery and camera images, viewing them full screen, cancelling a submission. */
class KycTest : ScreenSupport() {
    /**
     * Set by openKyc or by the recreation test; every helper acts on whichever instance it holds.
     */
    private lateinit var screen: KycActivity

    private fun openKyc(customerId: String, mobile: String, cameFrom: String) {
        signIn(customerId, mobile)
        // Android creates the manifest's providers when the app starts, Robolectric on their first use: Picasso's now.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.app.vianet.com.squareup.picasso")!!.close()
        // The tests pass update to submit documents and view to see the stored ones.
        screen = open(KycActivity::class.java, KycActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), customerId, "", "", cameFrom))
    }

    /**
     * Clicks save and returns the message it shows, which is how each missing document is
     * reported.
     */
    private fun save(): String? {
        screen.findViewById<View>(R.id.btn_save).performClick()
        return message()
    }

    /** A small square picture the test stands in for the gallery or camera with, readable at the address. */
    private fun picture(uri: Uri) {
        // A 30 x 30 blank bitmap is compressed once to PNG; PNG is lossless, so the quality
        // argument of 100 has no effect.
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Each read gets a fresh stream over the same bytes, so the screen can open the address
        // more than once.
        shadowOf(screen.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
    }

    /** Taps the image, picks the gallery in the source sheet and returns a picture from it. */
    private fun fromGallery(image: Int, name: String) {
        screen.findViewById<View>(image).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_gallery)!!.performClick()
        // The gallery choice starts a chooser for a result; the request is kept so the result goes
        // back with its request code.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        // The name gives each picked image its own address.
        val uri = Uri.parse("content://media/external/images/media/$name")
        picture(uri)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Taps the image, picks the camera and returns the photo it took into the screen's file (after whileAway). */
    private fun fromCamera(image: Int, whileAway: () -> Unit = {}) {
        // FileProvider keeps the file roots it read process-wide: forget those of an earlier test's files.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // A camera activity answering ACTION_IMAGE_CAPTURE in the default category is registered
        // so the capture intent resolves in Robolectric's package manager.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(screen.packageManager).addActivityIfNotPresent(camera)
        shadowOf(screen.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        screen.findViewById<View>(image).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_camera)!!.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The photo must go to the address the screen passed as EXTRA_OUTPUT, which has to be its
        // cameraUri.
        val photo = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(screen.cameraUri, photo)
        // whileAway runs before the photo exists and before the result comes back, as when the
        // screen is recreated while the camera is open.
        whileAway()
        picture(photo)
        // The camera result carries no data, so the screen must read the photo from its own output
        // address.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun documentsAreCheckedThenSubmittedFromGalleryAndCamera() {
        openKyc("100002", "9800000002", "update")
        // Each save reports the first missing document: the profile picture, then the chosen ID's
        // images.
        assertEquals("Please upload your profile Picture", save())
        fromGallery(R.id.img_profile, "1")
        // With passport chosen the passport is missing; switching to citizenship asks for its
        // front, then its back.
        screen.findViewById<View>(R.id.rd_passport).performClick()
        assertEquals("Please upload your passport", save())
        screen.findViewById<View>(R.id.radio_citizen).performClick()
        assertEquals("Please upload your citizenship front document", save())
        fromCamera(R.id.img_doc_front)
        assertEquals("Please upload your citizenship back document", save())
        fromGallery(R.id.img_doc_back, "2")
        // The save result is not checked here; the success dialog is awaited instead.
        save()
        waitForSuccess("Your KYC documents have been submitted. They will be verified soon.")
        val customer = api.customer("100002")
        assertEquals("Pending", customer.getAsJsonObject("kyc")["verified_status"].asString)
        val documents = customer.getAsJsonArray("kycDocuments").map { it.asJsonObject }
        // Documents are stored in this order, one per uploaded image.
        assertEquals(listOf("Passport_size_photo", "Citizenship_front", "Citizenship_back"), documents.map { it["ident_type"].asString })
        // Each file is Base64 text, flag 0 being the default alphabet, and must decode to some
        // bytes.
        assertTrue(documents.all { android.util.Base64.decode(it["file"].asString, 0).isNotEmpty() })
        // Removing the sticky submission event returns it, which shows it was posted, and keeps it
        // from reaching later tests.
        assertNotNull(EventBus.getDefault().removeStickyEvent(KycSubmittedEvent::class.java))
        later()
        // After the success dialog is left, the KYC screen starts the home screen, whose menu must
        // then show the verification label.
        val home = open(MainActivity::class.java, started(screen)!!)
        home.findViewById<View>(R.id.img_menu).performClick()
        val menu = ShadowDialog.getLatestDialog()
        waitFor { menu.findViewById<TextView>(R.id.tv_kyc).text == "Your KYC is being verified..." }
    }

    @Test
    fun submittedDocumentsAreViewedFullScreen() {
        openKyc("100001", "9800000001", "view")
        // Customer 100001's stored documents are shown without the cancel button.
        waitFor { screen.findViewById<View>(R.id.cl_doc_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_cancel).visibility)
        assertEquals(listOf("Front Side", "Back Side"), listOf(R.id.tv_citizen_txt, R.id.tv_back_txt).map { screen.findViewById<TextView>(it).text.toString() })
        screen.findViewById<View>(R.id.img_citizen_view_back).performClick()
        val preview = screen.findViewById<View>(R.id.iv_img_preview)
        assertEquals(View.VISIBLE, preview.visibility)
        assertEquals("Citizenship", screen.findViewById<TextView>(R.id.tv_top_bar_text).text.toString())
        // Back closes the preview first and restores the screen's title.
        screen.onBackPressed()
        assertEquals(View.GONE, preview.visibility)
        assertEquals("KYC Details", screen.findViewById<TextView>(R.id.tv_top_bar_text).text.toString())
    }

    @Test
    fun withoutDocumentsViewingSaysSo() {
        openKyc("100002", "9800000002", "view")
        // Customer 100002 has no stored documents.
        waitForMessage("You don't have any document uploaded, please cancel and try again.")
    }

    @Test
    fun aPendingSubmissionIsCancelledAfterItsConfirm() {
        openKyc("100003", "9800000003", "view")
        // Customer 100003's pending submission shows cancel once it has loaded.
        waitFor { screen.findViewById<View>(R.id.btn_cancel).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals("Are you sure?", confirmTitle())
        yes()
        waitForSuccess("Your KYC submission has been cancelled.")
        val customer = api.customer("100003")
        // Status and document count are compared as one pair: an empty status and no documents.
        assertEquals("" to 0, customer.getAsJsonObject("kyc")["verified_status"].asString to customer.getAsJsonArray("kycDocuments").size())
        later()
        assertEquals(MainActivity::class.java.name, started(screen)!!.component!!.className)
    }

    @Test
    fun switchingFromPanToVatDropsBothPanImages() {
        openKyc("100002", "9800000002", "update")
        fromGallery(R.id.img_profile, "1")
        fromGallery(R.id.img_doc_front, "2")
        fromGallery(R.id.img_doc_back, "3")
        fromGallery(R.id.img_doc_front_pan, "4")
        fromGallery(R.id.img_doc_back_pan, "5")
        // Switching to VAT drops both PAN images, so one new front is enough, and only Vat_front
        // follows the three earlier documents.
        screen.findViewById<View>(R.id.rd_vat).performClick()
        fromGallery(R.id.img_doc_front_pan, "6")
        save()
        waitForSuccess("Your KYC documents have been submitted. They will be verified soon.")
        assertEquals(listOf("Passport_size_photo", "Citizenship_front", "Citizenship_back", "Vat_front"),
            api.customer("100002").getAsJsonArray("kycDocuments").map { it.asJsonObject["ident_type"].asString })
    }

    @Test
    fun aSquarePhotoStaysSquare() {
        openKyc("100002", "9800000002", "update")
        fromGallery(R.id.img_profile, "1") // fitted into 700 x 1200
        // Only the profile picture is held. A 30 x 30 image fitted into 700 x 1200 keeps its
        // aspect: the width limit binds first, since 700 / 30 is less than 1200 / 30, which gives
        // 700 x 700.
        val file = android.util.Base64.decode(screen.documents.single().file, 0)
        val sent = BitmapFactory.decodeByteArray(file, 0, file.size)
        assertEquals(700 to 700, sent.width to sent.height)
    }

    @Test
    fun aCameraPhotoArrivesAfterTheScreenWasRecreated() {
        signIn("100002", "9800000002")
        // The same provider start-up as openKyc, done here because this test keeps the controller
        // to recreate the screen.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.app.vianet.com.squareup.picasso")!!.close()
        val controller = Robolectric.buildActivity(KycActivity::class.java, KycActivity.launcher.createIntent(RuntimeEnvironment.getApplication(), "100002", "", "", "update")).setup()
        screen = controller.get()
        // The screen is recreated while the camera is away and the field now holds the new
        // instance, which must still receive the photo.
        fromCamera(R.id.img_doc_front) { screen = controller.recreate().get() }
        assertEquals(listOf("Citizenship_front"), screen.documents.map { it.documentType })
        // The controller built in this test is torn down here.
        controller.pause().stop().destroy()
    }
}
