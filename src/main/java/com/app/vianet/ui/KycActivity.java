package com.app.vianet.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.app.vianet.MainActivity;
import com.app.vianet.data.request.CuIdRequest;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.request.KYCUploadRequest;
import com.app.vianet.data.request.KYCUploadRequest.Data;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.ViewKYCResponse;
import com.app.vianet.data.response.ViewKYCResponse.Response;
import com.app.vianet.db.VianetCustomerDatabase;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;

import app.ui2.ApiResponse;
import app.ui2.BaseActivity;
import images.ImageLoader;
import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;
import app.viewmodel.KycViewModel;
import d3.KycSubmittedEvent;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.RangesKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class KycActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher();

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Each image click handler sets this, and encodeAndAddDocument reads it when the picked image
     * returns.
     */
    public String currentDocType = "";
    public String selectedDocType = "Citizenship";
    public boolean isPassport;
    public boolean frontUploaded;
    public boolean backUploaded;
    /**
     * This list holds at most one entry per document type. encodeAndAddDocument replaces entries,
     * and the radio handlers remove them.
     */
    public ArrayList<Data> documents = new ArrayList();
    public String panDocType = "Pan";
    public Uri cameraUri;
    /**
     * The two request codes must stay distinct, because onActivityResult routes results by them.
     */
    public int galleryRequestCode = 3;

    public final int cameraRequestCode = 2;
    private final Handler returnHandler = new Handler(Looper.getMainLooper());
    /**
     * This is the target view for the next picked image and is set together with currentDocType.
     */
    public ImageView imageView;
    public boolean isVerified;
    public boolean profileUploaded;
    public String documentLabel = "citizenship";
    /**
     * The view model is created on the first getViewModel call, not when the activity is
     * constructed.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new KycViewModelInitializer(this, null, null, null));

    public static final void onDocTypeChecked(KycActivity this$0, RadioGroup group, int checkedId) {
        // Choosing PAN drops the Vat entries and choosing VAT drops the Pan entries, so at most
        // one of the two is sent.
        if (checkedId == com.app.vianet.R.id.radio_pan) {
            this$0.selectDocumentType("Pan", "Upload Your PAN", "Vat_front");
        } else if (checkedId == com.app.vianet.R.id.rd_vat) {
            this$0.selectDocumentType("Vat", "Upload Your VAT", "Pan_front");
        }
    }

    //setting launcher that took necessary parameters like context, customerId, userId, serviceId and cameFrom
    public static final class Launcher {
        public Launcher() {
        }

        //create intent by passing parameters
        public final Intent createIntent(Context context, String customerIds, String userIds, String serviceIds, String cameFroms) {
            // The extra keys must match the reads in this activity; customerId and cameFrom are
            // read here.
            Intent intent = new Intent(context, KycActivity.class);
            intent.putExtra("customerId", customerIds);
            intent.putExtra("userId", userIds);
            intent.putExtra("serviceId", serviceIds);
            intent.putExtra("cameFrom", cameFroms);
            return intent;
        }
    }

    //handles the images returned by the camera or the gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap;
        super.onActivityResult(requestCode, resultCode, data);
//image taken with the camera
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
//to get uri from camera
            Uri uri = getCameraUri();
            // The camera writes to the file behind cameraUri, which onCameraClick sets before
            // launching, so the result Intent is not read here. A read failure is rethrown
            // unchecked rather than caught like the gallery errors below.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
//encode the image and add it to the documents
            encodeAndAddDocument(bitmap, uri);
//set the desired image to imageview
            imageView.setImageBitmap(bitmap);
        } else {
            // A camera result other than RESULT_OK also lands here. It fails the gallery test, so
            // it shows the not-picked toast.
            try {
//image picked from the gallery
                if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && null != data) {
                    Cursor cursor;
                    Uri selectedImage;
                    String[] filepath = {MediaStore.Images.Media.DATA};
//a single image was picked
                    if (data.getData() != null) {
                        selectedImage = data.getData();
                        Objects.requireNonNull(selectedImage);
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
//encode the image and add it to the documents
                        encodeAndAddDocument(bitmap, selectedImage);
//set the desired image to imageview
                        imageView.setImageBitmap(bitmap);
//else when multiple images are selected from gallery
                    } else if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        ArrayList arrayList = new ArrayList();
                        Objects.requireNonNull(mClipData);
                        // Each picked item goes through encodeAndAddDocument with the same
                        // currentDocType, so it replaces the previous entry. Only the last image
                        // stays in documents and in imageView.
                        int cout = mClipData.getItemCount();
//looping to get all the selected images by passing uri
                        for (int i = 0; i < cout; i++) {
                            selectedImage = mClipData.getItemAt(i).getUri();
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
//encode the image and add it to the documents
                            encodeAndAddDocument(bitmap, selectedImage);
//set the desired image to imageview
                            imageView.setImageBitmap(bitmap);
//setting each selected image into uri array
                            arrayList.add(selectedImage);
                            cursor = this.getContentResolver().query(selectedImage, filepath, null, null, null);
                            Objects.requireNonNull(cursor);
                            cursor.moveToFirst();
                            cursor.close();
                        }
                    }
//else not an image
                } else {
                    Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    //rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //scale bitmap functions for compress
    public final Bitmap scaleBitmap(Bitmap originalBitmap, float maxImageSize, boolean filter) {
        // The image is fitted into 1200x700, or 700x1200 when portrait or square, keeping its
        // aspect ratio: a 4000x3000 image becomes 933x700 and a 3000x3000 one 700x700.
        int newWidth = 1200;
        int newHeight = 700;
        //portrait or square images are fitted into 700x1200
        if (originalBitmap.getWidth() <= originalBitmap.getHeight()) {
            newHeight = 1200;
            newWidth = 700;
        }
        float ratio = RangesKt.coerceAtMost((float) newWidth / originalBitmap.getWidth(), (float) newHeight / originalBitmap.getHeight());

        return Bitmap.createScaledBitmap(originalBitmap, Math.round(ratio * originalBitmap.getWidth()), Math.round(ratio * originalBitmap.getHeight()), filter);
    }

    //back pressed function
    @Override
    public void onBackPressed() {
//hide the image preview if it is shown
        PhotoView preview = (PhotoView)_$_findCachedViewById(com.app.vianet.R.id.iv_img_preview);
            // While the preview is visible, back closes it instead of leaving the activity.
            if (preview.getVisibility() == View.VISIBLE) {
                preview.setVisibility(View.GONE);
//if not verified, cancel button will not hide
                if (!isVerified) {
                    ((Button)_$_findCachedViewById(com.app.vianet.R.id.btn_cancel)).setVisibility(View.VISIBLE);
                }
//setting the topbar texts for document details
                ((TextView)_$_findCachedViewById(com.app.vianet.R.id.tv_top_bar_text)).setText("KYC Details");
            } else {

            super.onBackPressed();
        }
    }

    //layout id
    @Override
    public int getLayoutResId() {
        return com.app.vianet.R.layout.activity_kyc;
    }

    //onCreate for KYC Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            currentDocType = savedInstanceState.getString("currentDocType", "");
            int imageViewId = savedInstanceState.getInt("imageViewId", View.NO_ID);
            if (imageViewId != View.NO_ID) {
                imageView = (ImageView)_$_findCachedViewById(imageViewId);
            }
        }

//setting the topbar texts for document details views
        ((TextView)_$_findCachedViewById(com.app.vianet.R.id.tv_top_bar_text)).setText("KYC Details");

//back button in the top bar
        ((ImageView)_$_findCachedViewById(com.app.vianet.R.id.iv_back)).setOnClickListener(view -> {
            onBackButtonClick(this, view);
        });

        // The activity is registered here and unregistered in onDestroy, so onEvent only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);

        ((RadioButton)_$_findCachedViewById(com.app.vianet.R.id.radio_citizen)).setChecked(true);
        ((RadioButton)_$_findCachedViewById(com.app.vianet.R.id.rd_pan_textview)).setChecked(true);
        // The radios above are checked before their listeners exist, so no handler runs. The
        // initial field values, Citizenship and Pan, already match them.
        observeViewModel();

        Bundle extras = this.getIntent().getExtras();
        String cameFrom = extras != null ? extras.getString("cameFrom") : null;
        // Only "update" opens the upload form. Any other value, or a missing extra, shows the
        // stored documents instead.
        if(Objects.equals(cameFrom, "update")) {

            //listeners
            ((ConstraintLayout)_$_findCachedViewById(com.app.vianet.R.id.cl_upload_doc)).setVisibility(View.VISIBLE);
            ((ConstraintLayout)_$_findCachedViewById(com.app.vianet.R.id.cl_doc_view)).setVisibility(View.GONE);
            ((Button)_$_findCachedViewById(com.app.vianet.R.id.btn_save)).setVisibility(View.VISIBLE);

            ((ShapeableImageView)_$_findCachedViewById(com.app.vianet.R.id.img_profile)).setOnClickListener(view -> {

onProfileClick(this, view); });
            ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_front)).setOnClickListener((view) -> {
                onDocFrontClick(this, view); });
            ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_back)).setOnClickListener((view) -> {
                onDocBackClick(this, view); });
            ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_front_pan)).setOnClickListener((view) -> {
                onPanDocFrontClick(this, view); });
            ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_back_pan)).setOnClickListener((view) -> {
                onPanDocBackClick(this, view); });
            ((RadioButton)this._$_findCachedViewById(com.app.vianet.R.id.radio_citizen)).setOnClickListener((view) -> {
                onCitizenshipRadioClick(this, view); });
            ((RadioButton)this._$_findCachedViewById(com.app.vianet.R.id.rd_driving_license)).setOnClickListener((view) -> {
                onDrivingRadioClick(this, view); });
            ((RadioButton)this._$_findCachedViewById(com.app.vianet.R.id.rd_passport)).setOnClickListener((view) -> {
                onPassportRadioClick(this, view); });
            ((RadioGroup)this._$_findCachedViewById(com.app.vianet.R.id.rg_document_type)).setOnCheckedChangeListener((group, checkedId) -> {
                onDocTypeChecked(this,group,checkedId); });
            ((Button)this._$_findCachedViewById(com.app.vianet.R.id.btn_save)).setOnClickListener((view) -> {
                onSubmitClick(this, view); });
        } else {
            ((ConstraintLayout)this._$_findCachedViewById(com.app.vianet.R.id.cl_upload_doc)).setVisibility(View.GONE);
            ((Button)this._$_findCachedViewById(com.app.vianet.R.id.btn_save)).setVisibility(View.GONE);
            ((TextView)this._$_findCachedViewById(com.app.vianet.R.id.tv_doc_title)).setText("Document Details");
            //loading to load kyc data and cancel the kyc data
            DialogUtils.showLoading(this);
            StringBuilder builder = (new StringBuilder()).append("");
            Bundle customerExtras = this.getIntent().getExtras();
            String extraCustomerId = customerExtras != null ? customerExtras.getString("customerId") : null;
            // A missing extra appends the text "null", so the request then carries "null" as the
            // customer id, for example "null" instead of "".
            String customerId = builder.append(extraCustomerId).toString();
            // The observers from observeViewModel handle the result and dismiss the loading
            // dialog, on success or on error.
            this.getViewModel().loadKycDocument(new CuIdRequest(customerId));

            Button button = (Button)this._$_findCachedViewById(com.app.vianet.R.id.btn_cancel);
            button.setOnClickListener((view) -> {
                onCancelClick(this, view);
            });
        }

    }

    //keep the pending image target across activity recreation
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
        outState.putString("currentDocType", currentDocType);
        if (imageView != null) {
            outState.putInt("imageViewId", imageView.getId());
        }
    }

    //unregister from the event bus when the activity is destroyed
    @Override
    public void onDestroy() {
        this.returnHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //function from event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogYesClicked dialogYesClicked) {
//cancel the kyc documents when the user confirms the dialog
        if (dialogYesClicked.getYesClicked()) {
//load for cancel the kyc
            DialogUtils.showLoading(this);
            // Unlike the other requests, the customer id comes from the first stored user row, not
            // from the intent. An empty user list makes get(0) throw.
            String customerId = ((LoginDataResponse.User) VianetCustomerDatabase.provider.getDatabase(this).getUserDao().getAll().get(0)).getCustomerId();
            this.getViewModel().deleteKycDocument(new CuIdRequest(customerId));
        }
    }

    public final KycViewModel getViewModel() {
        return (KycViewModel)viewModelDelegate.getValue();
    }

    //file for image
    public final File createImageFile() throws IOException {
        String timeStamp = HtmlUtils.getTimeStamp();
        String imageFileName = "JPEG_" + timeStamp + "_";
        Context applicationContext = this.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        Context context = (Context)applicationContext;
        // getExternalFilesDir returns null when shared storage is unavailable. requireNonNull then
        // throws, and onCameraClick shows the message in a snackbar.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Objects.requireNonNull(storageDir);
        // createTempFile adds a unique part between the prefix and ".jpg", so repeated captures
        // never overwrite an earlier file.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    //look up views by id, caching them
    public View _$_findCachedViewById(int i) {
        // Ids that are not found are not cached, so they are looked up again on each call and keep
        // returning null.
        View view;
        if ((view = (View)this.viewCache.get(i)) == null) {
            //to find the called id
            View foundView = this.findViewById(i);
            if (foundView != null) {
                view = foundView;
                this.viewCache.put(i, foundView);
            } else {
                view = null;
            }
        }

        return view;
    }

    //observe the results of the view model
    public final void observeViewModel() {
        getViewModel().getUploadResult().observe(this, (result) -> {
            onUploadCompleted(this, result);

        });
        getViewModel().getKycDocumentResponse().observe(this, (response) -> {
            onKycLoaded(this, response);

        });
        getViewModel().getDeleteResult().observe(this, (result) -> {
            onDocumentUpdateCompleted(this, result);

        });
        getViewModel().getErrorEvent().observe(this, (response) -> {
            onErrorResponse(this, response);

        });
    }

   //show the image full screen with its title
    public final void showImagePreview(String path, String filename) {

        // Only the empty string is rejected; a null path passes this check.
        if(Objects.equals(path, "")) {
            HtmlUtils.showToast(this, "Path cannot be empty", 0, 2, null);
        } else {
                ((Button)this._$_findCachedViewById(com.app.vianet.R.id.btn_cancel)).setVisibility(View.GONE);
            Picasso.get().load(path).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(com.app.vianet.R.drawable.placeholder).into((PhotoView)this._$_findCachedViewById(com.app.vianet.R.id.iv_img_preview));
            ((PhotoView)this._$_findCachedViewById(com.app.vianet.R.id.iv_img_preview)).setVisibility(View.VISIBLE);
            ((TextView)this._$_findCachedViewById(com.app.vianet.R.id.tv_top_bar_text)).setText(filename);
        }

    }

    //get camera Uri
    public final Uri getCameraUri() {
        return this.cameraUri;
    }

    //set camera Uri
    public final void setCameraUri(Uri uri) {
        this.cameraUri = uri;
    }

    public static final void onProfileClick(KycActivity this$0, View it) {
        ShapeableImageView profileImage = (ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_profile);
        this$0.imageView = profileImage;
        // encodeAndAddDocument reads this type when the image returns, so it must be set before
        // the source sheet opens.
        this$0.currentDocType = "Passport_size_photo";
        //call show image bottom sheet
        this$0.showImageSourceSheet();
    }

    public static final void onDocFrontClick(KycActivity this$0, View it) {
        //passport has a single side, other documents use the front side type
        this$0.currentDocType = Objects.equals(this$0.selectedDocType, "Passport") ? this$0.selectedDocType : this$0.selectedDocType + "_front";
//target imageview for the picked image
        ShapeableImageView docImage = (ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_doc_front);
        // The type chosen above must use the same strings that onKycLoaded switches on, such as
        // Citizenship_front or Passport.
        this$0.imageView = docImage;
        //call show image bottom sheet
        this$0.showImageSourceSheet();
    }

    public static final void onDocBackClick(KycActivity this$0, View it) {
        this$0.currentDocType = this$0.selectedDocType + "_back";
//target imageview for the picked image
        ShapeableImageView docImage = (ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_doc_back);
        this$0.imageView = docImage;
        //call show image bottom sheet
        this$0.showImageSourceSheet();
    }

    public static final void onPanDocFrontClick(KycActivity this$0, View it) {
        // panDocType is "Pan" or "Vat", set by selectDocumentType, giving Pan_front or Vat_front.
        this$0.currentDocType = this$0.panDocType + "_front";
//target imageview for the picked image
        ShapeableImageView docImage = (ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_doc_front_pan);
        this$0.imageView = docImage;
        //call show image bottom sheet
        this$0.showImageSourceSheet();
    }

    public static final void onPanDocBackClick(KycActivity this$0, View it) {
        this$0.currentDocType = this$0.panDocType + "_back";
//target imageview for the picked image
        ShapeableImageView docImage = (ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_doc_back_pan);
        this$0.imageView = docImage;
        //call show image bottom sheet
        this$0.showImageSourceSheet();
    }

    public static final void onCitizenshipRadioClick(KycActivity this$0, View it) {
//drop the documents of the other document types
        RadioButton radioButton = (RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.radio_citizen);
        // The clicked radio is already checked when its click listener runs, so both calls reset
        // the upload state and drop entries. The same radio is passed twice, once per pair of
        // types to drop.
        this$0.updateRadioSelection(radioButton, "Driving_license_front", "Driving_license_back");
        radioButton = (RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.radio_citizen);
        // "Passport" is given for both types because a passport has a single entry.
        this$0.updateRadioSelection(radioButton, "Passport", "Passport");
        this$0.selectedDocType = "Citizenship";
        ((RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_driving_license)).setChecked(false);
        ((RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_passport)).setChecked(false);
        this$0.isPassport = false;
        this$0.documentLabel = "citizenship";
        ((ConstraintLayout)this$0._$_findCachedViewById(com.app.vianet.R.id.cl_back_upload)).setVisibility(View.VISIBLE);
        ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_msg)).setText("Upload Front Side");
    }

    public static final void onDrivingRadioClick(KycActivity this$0, View it) {
//drop the documents of the other document types
        RadioButton radioButton = (RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_driving_license);
        this$0.updateRadioSelection(radioButton, "Citizenship_front", "Citizenship_back");
        radioButton = (RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_driving_license);
        this$0.updateRadioSelection(radioButton, "Passport", "Passport");
        this$0.selectedDocType = "Driving_license";
        //uncheck the other radios and update the upload views
        ((RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.radio_citizen)).setChecked(false);
        ((RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_passport)).setChecked(false);
        this$0.documentLabel = "driving license";
        this$0.isPassport = false;
        ((ConstraintLayout)this$0._$_findCachedViewById(com.app.vianet.R.id.cl_back_upload)).setVisibility(View.VISIBLE);
        ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_msg)).setText("Upload Front Side");
    }

    public static final void onPassportRadioClick(KycActivity this$0, View it) {
        this$0.isPassport = true;
//drop the documents of the other document types
        RadioButton radioButton = (RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_passport);
        this$0.updateRadioSelection(radioButton, "Citizenship_front", "Citizenship_back");
        radioButton = (RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_passport);
        this$0.updateRadioSelection(radioButton, "Driving_license_front", "Driving_license_back");
        this$0.selectedDocType = "Passport";
        //uncheck the other radios, passport has no back side
        ((RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.radio_citizen)).setChecked(false);
        ((RadioButton)this$0._$_findCachedViewById(com.app.vianet.R.id.rd_driving_license)).setChecked(false);
        ((ConstraintLayout)this$0._$_findCachedViewById(com.app.vianet.R.id.cl_back_upload)).setVisibility(View.GONE);
        ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_msg)).setText("Upload Your Passport");
    }

    //back button in the top bar clicked
    public static final void onBackButtonClick(KycActivity this$0, View it) {
        this$0.onBackPressed();
    }

    //validate the selected documents and upload them
    public static final void onSubmitClick(KycActivity this$0, View it) {
//profile picture not uploaded
        if (!this$0.profileUploaded) {
            DialogUtils.showMessageDialog(this$0, "Please upload your profile Picture");
//passport not uploaded
        } else if (this$0.isPassport && !this$0.frontUploaded) {
            DialogUtils.showMessageDialog(this$0, "Please upload your passport");
//front image not uploaded
        } else if (!this$0.frontUploaded) {
            DialogUtils.showMessageDialog(this$0, "Please upload your " + this$0.documentLabel + " front document");
//back side not uploaded, passport has no back side
        } else if (!this$0.backUploaded && !this$0.isPassport) {
            DialogUtils.showMessageDialog(this$0, "Please upload your " + this$0.documentLabel + " back document");
//upload the documents to the backend
        } else {
            // This branch is reached only when the profile and the required side flags are set. A
            // PAN or VAT image is never required.
            DialogUtils.showLoading(this$0);
            StringBuilder builder = (new StringBuilder()).append("");
            Bundle extras = this$0.getIntent().getExtras();
            //getting customer Id from intent
            String customerId = builder.append(extras != null ? extras.getString("customerId") : null).toString();
            // The whole list is serialized. Each entry carries the document type, the customer id
            // and the Base64 image.
            String docs = (new Gson()).toJson(this$0.documents).toString();
            //setting new data with customerid and docs
            this$0.getViewModel().uploadKycImage(new KYCUploadRequest(customerId, docs));
        }


    }

    public static final void onCancelClick(KycActivity this$0, View it) {
        // This only asks for confirmation. onEvent deletes the documents once a DialogYesClicked
        // event with yes set arrives.
        DialogUtils.showAlertDialog(this$0, "Are you sure?",
    "Your uploaded documents will not be saved and you will have to upload the documents again if you click yes", "");
    }

    public static final void onUploadCompleted(final KycActivity this$0, ApiResponse result) {
//show the message, clear the cached dashboard and go back to the home screen
        if (result != null) {
            // Only the first message of the response is shown.
            DialogUtils.showSuccessDialog(this$0, result.getMessage().get(0));
            VianetCustomerDatabase.DatabaseProvider databaseProvider = VianetCustomerDatabase.provider;
            Context applicationContext = this$0.getApplicationContext();
            // Dashboard rows are cleared first. MainActivity starts 2000 ms later on the main
            // looper, while the loading dialog is dismissed at once below.
            databaseProvider.getDatabase(applicationContext).getDashboardDao().clearAll();
            // The home screen shows the documents as being verified.
            EventBus.getDefault().postSticky(new KycSubmittedEvent());

            this$0.returnHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {

                    Activity activity = this$0;
                    activity.startActivity(MainActivity.Companion.createIntent(activity, 0));

                }
            }, 2000L);
            //dismiss the loading dialog
            DialogUtils.dismissLoadingDialog();
        }

    }

    public static final void onKycLoaded(final KycActivity this$0, ViewKYCResponse response) {
     //isVerified for the KYC status
        if (response != null) {
            //dismiss the loading dialog
            DialogUtils.dismissLoadingDialog();
            // An empty list skips all the view setup below and only shows the message.
            if (response.getResponse().isEmpty()) {
                DialogUtils.showMessageDialog(this$0, "You don't have any document uploaded, please cancel and try again.");
            } else {
                // Only an empty status string counts as unverified. Any other value, null
                // included, marks the KYC as verified and hides the cancel button.
                if (Objects.equals(((Response)response.getResponse().get(0)).getVerified_status(), "")) {
                    this$0.isVerified = false;
//visible the cancel button
                    ((Button)this$0._$_findCachedViewById(com.app.vianet.R.id.btn_cancel)).setVisibility(View.VISIBLE);
                } else {
                    this$0.isVerified = true;
//hide the cancel button
                    ((Button)this$0._$_findCachedViewById(com.app.vianet.R.id.btn_cancel)).setVisibility(View.GONE);
                }

                //making doc view visible
                ((ConstraintLayout)this$0._$_findCachedViewById(com.app.vianet.R.id.cl_doc_view)).setVisibility(View.VISIBLE);

                //compares the document type of each custom image
                Iterable filterSource = (Iterable)response.getResponse();

                Collection filtered = (Collection)(new ArrayList());
                Iterator iterator = filterSource.iterator();

                Response element;
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Citizenship_front")) {
                        filtered.add(element);
                    }
                }

                // Each pass collects the entries of one ident type. Only the emptiness of these
                // lists is used, by the visibility checks below.
                final List frontCitizenImage = (List)filtered;
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Passport")) {
                        filtered.add(element);
                    }
                }

                final List frontPassportImage = (List)filtered;
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Driving_license_front")) {
                        filtered.add(element);
                    }
                }

                final List frontDrivingImage = (List)filtered;
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Citizenship_back")) {
                        filtered.add(element);
                    }
                }

                final List backCitizenImage = (List)filtered;
                // Passport is matched here a second time, so a passport entry counts as both a
                // front and a back image when deciding which icons to hide.
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Passport")) {
                        filtered.add(element);
                    }
                }

                final List backPassportImage = (List)filtered;
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Driving_license_back")) {
                        filtered.add(element);
                    }
                }


                final List backDrivingImage = (List)filtered;
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Pan_front")) {
                        filtered.add(element);
                    }
                }


                final List panFrontImage = (List)filtered;
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Vat_front")) {
                        filtered.add(element);
                    }
                }


                final List vatFrontImage = (List)filtered;
                filterSource = (Iterable)response.getResponse();
                filtered = (Collection)(new ArrayList());
                iterator = filterSource.iterator();

                //comparing each element with predefined identity type if matches adds it to filtered list
                while(iterator.hasNext()) {
                    element = (Response)iterator.next();
                    if (Objects.equals(element.getIdent_type(), "Passport_size_photo")) {
                        filtered.add(element);
                    }
                }


                final List profileImage = (List)filtered;
                // An icon is hidden only when none of its document types came back.
                if (frontCitizenImage.isEmpty() && frontPassportImage.isEmpty() && frontDrivingImage.isEmpty()) {
                    ((ImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.iv_id_front)).setVisibility(View.GONE);
                }

                // The back preview container is hidden as well, so a response with only front
                // images shows no back slot.
                if (backCitizenImage.isEmpty() && backPassportImage.isEmpty() && backDrivingImage.isEmpty()) {
                    ((ImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.iv_id_back)).setVisibility(View.GONE);
                    ((ConstraintLayout)this$0._$_findCachedViewById(com.app.vianet.R.id.cl_back_preview)).setVisibility(View.GONE);
                }

                if (panFrontImage.isEmpty() && vatFrontImage.isEmpty()) {
                    ((ImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.iv_pan)).setVisibility(View.GONE);
                    ((MaterialCardView)this$0._$_findCachedViewById(com.app.vianet.R.id.cv_pan_preview)).setVisibility(View.GONE);
                }

                if (profileImage.isEmpty()) {
                    ((ImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.iv_profile)).setVisibility(View.GONE);
                }


                int length = response.getResponse().size();
                //looping through each case to load your identity documents
                for(int i = 0; i < length; ++i) {
                    // The loop index is copied to a final local so each listener keeps the
                    // position of its own entry.
                    final int index = i;
                    // Several entries share one view: Citizenship_front, Driving_license_front and
                    // Passport all fill img_citizen_view_front. A later entry in the list replaces
                    // the image and listener of an earlier one.
                    String identType = ((Response)response.getResponse().get(i)).getIdent_type();
                    // This check is required because switching on a null String throws
                    // NullPointerException; entries without a type are skipped.
                    if (identType != null) {
                        //download the image and set on respective location, set textview as per the case
                        switch(identType) {
                            //citizenship back
                            case "Citizenship_back":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_back), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_back_txt)).setText("Back Side");
                                //set listener for img_citizen_back to show preview
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_back)).setOnClickListener((view) -> {
                                    onCitizenshipBackClick(this$0, response, index, view);

                                });
                                break;
                            //vat
                            case "Vat_front":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_pan_view_front), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_pan_vat_txt)).setText("VAT");
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_pan_vat)).setText("Document Type: VAT");
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_pan_view_front)).setOnClickListener((view) -> {
                                    onVatClick(this$0, response, index, view);

                                });
                                break;
                            //driving license back
                            case "Driving_license_back":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_back), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_back_txt)).setText("Back Side");
                                //set listener for img_citizen_back to show preview
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_back)).setOnClickListener((view) -> {
                                    onDrivingBackClick(this$0, response, index, view);

                                });
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_driving)).setText("Document Type: Driving License");
                                break;
                            //citizenship front
                            case "Citizenship_front":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_front), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_citizen_txt)).setText("Front Side");
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_front)).setVisibility(View.VISIBLE);
                                //set listener for img_citizen_front to show preview
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_front)).setOnClickListener((view) -> {
                                    onCitizenshipFrontClick(this$0, response, index, view);

                                });
                                break;
                            //driving license front
                            case "Driving_license_front":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_front), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_citizen_txt)).setText("Front Side");
                                //set listener for img_citizen_front to show preview
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_front)).setOnClickListener((view) -> {
                                    onDrivingFrontClick(this$0, response, index, view);

                                });
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_driving)).setText("Document Type: Driving License");
                                break;
                            //pan
                            case "Pan_front":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_pan_view_front), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_pan_vat_txt)).setText("PAN");
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_pan_view_front)).setOnClickListener((view) -> {
                                    onPanFrontClick(this$0, response, index, view);

                                });
                                break;
                            //profile photo
                            case "Passport_size_photo":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_profile_view), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((MaterialCardView)this$0._$_findCachedViewById(com.app.vianet.R.id.cv_profile_preview)).setVisibility(View.VISIBLE);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_prof_txt)).setVisibility(View.VISIBLE);
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_profile_view)).setOnClickListener((view) -> {
                                    onPassportPhotoClick(this$0, response, index, view);

                                });
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_prof_label)).setText("Passport Size Photo");
                                break;
                            //passport, shown in place of the front side
                            case "Passport":
                                ImageLoader.loadImage((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_front), ((Response)response.getResponse().get(i)).getImage_url(), 0, 0, 6, null);
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_citizen_txt)).setText("Passport");
                                ((ConstraintLayout)this$0._$_findCachedViewById(com.app.vianet.R.id.cl_back_preview)).setVisibility(View.GONE);
                                ((ShapeableImageView)this$0._$_findCachedViewById(com.app.vianet.R.id.img_citizen_view_front)).setOnClickListener((view) -> {
                                    onPassportClick(this$0, response, index, view);

                                });
                                ((TextView)this$0._$_findCachedViewById(com.app.vianet.R.id.tv_driving)).setText("Document Type: Passport");
                                break;
                            default:
                                break;
                        }

                    }
                }

            }
        }

    }

    public static final void onCitizenshipFrontClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "Citizenship");
    }

    public static final void onCitizenshipBackClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "Citizenship");
    }

    public static final void onPassportClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "Passport");
    }

    public static final void onPanFrontClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "PAN");
    }

    public static final void onVatClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "VAT");
    }

    public static final void onPassportPhotoClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "Passport Size Photo");
    }

    public static final void onDrivingFrontClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "Driving license");
    }

    public static final void onDrivingBackClick(KycActivity this$0, ViewKYCResponse $response, int index, View it) {
//show the image preview
        this$0.showImagePreview(((Response)$response.getResponse().get(index)).getImage_url(), "Driving");
    }

    /**
     * The steps are the same as in onUploadCompleted, but this one is driven by the delete result.
     */
    public static final void onDocumentUpdateCompleted(final KycActivity this$0, ApiResponse result) {
//show the message, clear the cached dashboard and go back to the home screen
        if (result != null) {
            DialogUtils.showSuccessDialog(this$0, result.getMessage().get(0));
            VianetCustomerDatabase.DatabaseProvider databaseProvider = VianetCustomerDatabase.provider;
            Context applicationContext = this$0.getApplicationContext();
            databaseProvider.getDatabase(applicationContext).getDashboardDao().clearAll();

            this$0.returnHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {

                    Activity activity = this$0;
                    activity.startActivity(MainActivity.Companion.createIntent(activity, 0));

                }
            }, 2000L);
            DialogUtils.dismissLoadingDialog();
        }

    }

    /**
     * This handles a failure from any of the requests, so it also closes the loading dialog that
     * request opened.
     */
    public static final void onErrorResponse(KycActivity this$0, ErrorDataResponse response) {
//show the error message and dismiss the loading dialog
        if (response !=null){
            DialogUtils.showMessageDialog(this$0, response.getMessage().get(0));
           DialogUtils.dismissLoadingDialog();
        }
    }

    //reset the upload views and drop the documents of the given types when the radio is checked
    public final void updateRadioSelection(RadioButton radio, String docType1, String docType2) {
        if (radio.isChecked()) {
            // Both side flags are reset and must be set again by new uploads. profileUploaded and
            // the profile photo entry are kept.
            this.frontUploaded = false;
            this.backUploaded = false;
//setup image as upload format
            ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_front)).setImageDrawable(ContextCompat.getDrawable(this, com.app.vianet.R.drawable.doc_upload));
            ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_back)).setImageDrawable(ContextCompat.getDrawable(this, com.app.vianet.R.drawable.doc_upload));
            ArrayList delIndices = new ArrayList();
            Data data;
            Iterator iterator = this.documents.iterator();
            int index = 0;
//collect the indexes of the documents with the given types
            while(iterator.hasNext()) {
                int currentIndex = index++;
                data = (Data)iterator.next();
                if (Objects.equals(data.getDocumentType(), docType1) || Objects.equals(data.getDocumentType(), docType2)) {
                    delIndices.add(currentIndex);
                }
            }
//remove them, later indexes shift by one after the first removal
            boolean first = true;
            // At most two indices can be collected here, because encodeAndAddDocument keeps one
            // entry per document type. Removing the first index shifts the second down by one:
            // indices 1 and 3 remove positions 1 and then 2. When both types are "Passport", only
            // one index can match.
            Iterator indexIterator = delIndices.iterator();
            while(indexIterator.hasNext()) {
                Object element = indexIterator.next();
                int removeIndex = ((Number)element).intValue();
                if (first) {
                    this.documents.remove(removeIndex);
                    first = false;
                } else {
                    this.documents.remove(removeIndex - 1);
                }
            }
        }
    }

    //to select document type as per the user
    public final void selectDocumentType(String documentType, String message, String typeToRemove) {
        // The front and back entries of the other type are both removed.
        if (this.documents.size() > 0) {
            String backToRemove = typeToRemove.replace("_front", "_back");
            //remove the documents of the other type
            for(int index = this.documents.size() - 1; index >= 0; --index) {
                String type = ((Data)this.documents.get(index)).getDocumentType();
                if (Objects.equals(type, typeToRemove) || Objects.equals(type, backToRemove)) {
                    this.documents.remove(index);
                }
            }
        }

        // onPanDocFrontClick and onPanDocBackClick build their document type from this prefix.
        this.panDocType = documentType;
        ((TextView)this._$_findCachedViewById(com.app.vianet.R.id.tv_pan_header)).setText(message);
        ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_front_pan)).setImageDrawable(ContextCompat.getDrawable(this, com.app.vianet.R.drawable.doc_upload));
        ((ShapeableImageView)this._$_findCachedViewById(com.app.vianet.R.id.img_doc_back_pan)).setImageDrawable(ContextCompat.getDrawable(this, com.app.vianet.R.drawable.doc_upload));

    }

   //encode the image and add it to the documents to upload
    public final String encodeAndAddDocument(Bitmap bitmap, Uri selectedImageUri) {
        //compress the scaled bitmap to JPEG bytes
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        // The bitmap is fitted into 1200x700 or 700x1200 (see scaleBitmap) before JPEG compression
        // at quality 50.
        Bitmap scaledBitmap = scaleBitmap(bitmap, 864000.0F, true);
        Objects.requireNonNull(scaledBitmap);
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOS);
        byte[] b = byteArrayOS.toByteArray();
        //replace an earlier upload of the current document type
        if (this.documents.size() > 0) {
            int index = 0;
            for(int length = this.documents.size(); index < length; ++index) {
                // Only the first match is removed. That is enough because every add goes through
                // this replace step first.
                if (Objects.equals(this.currentDocType, ((Data)this.documents.get(index)).getDocumentType())) {
                    this.documents.remove(index);
                    break;
                }
            }

        }

        StringBuilder builder = (new StringBuilder()).append("");
        Bundle extras = this.getIntent().getExtras();
        //get customerId from the intent extras
        String customerId = builder.append(extras != null ? extras.getString("customerId") : null).toString();
//if the curent doctype is passport_size_photo set the pofile photo to be uploaded
        if(Objects.equals(this.currentDocType, "Passport_size_photo")) {
            this.profileUploaded = true;

        }

//if the curent doctype is the Passport, Citizenship_front,
        //DrivingFront the frontUploaded upload boolean to be true
        if(Objects.equals(this.currentDocType, "Passport") || Objects.equals(this.currentDocType, "Citizenship_front") || Objects.equals(this.currentDocType, "Driving_license_front")) {
            this.frontUploaded = true;

        }

//if the curent doctype is the Passport, BackCitizen or BackDriving
        //the backUploaded boolean to be true
        if(Objects.equals(this.currentDocType, "Passport") || Objects.equals(this.currentDocType, "Citizenship_back") || Objects.equals(this.currentDocType, "Driving_license_back")) {
            // Passport sets backUploaded as well as frontUploaded, so the back check in
            // onSubmitClick also passes for it.
            this.backUploaded = true;

        }

        ArrayList<Data> documentList = this.documents;
        String docType = this.currentDocType;
        // Flag 0 is Base64.DEFAULT, which pads the output and breaks lines every 76 characters.
        String encoded = Base64.encodeToString(b, 0);
        //add the encoded data of current doctype to a document
        documentList.add(new Data(docType, customerId, encoded));
        encoded = Base64.encodeToString(b, 0);
//return the Base64 encoded image
        return encoded;
    }

    //bottom sheet to pick an image from the gallery or the camera
    public final void showImageSourceSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(com.app.vianet.R.layout.bottom_sheet_gallery);
        //set the layout for TextViews from select camera or gallery
        TextView tvGallery = (TextView)bottomSheetDialog.findViewById(com.app.vianet.R.id.tv_gallery);
        TextView tvCamera = (TextView)bottomSheetDialog.findViewById(com.app.vianet.R.id.tv_camera);
        // The sheet is shown before the listeners are set. The null checks cover a layout that
        // lacks either text view.
        bottomSheetDialog.show();
//pick the image from the gallery
        if (tvGallery != null) {
            tvGallery.setOnClickListener((view) -> {
                onGalleryClick(this, bottomSheetDialog, view);

            });
        }

//take the image with the camera
        if (tvCamera != null) {
            tvCamera.setOnClickListener((view) -> {
                onCameraClick(this, bottomSheetDialog, view);

            });
        }

    }

    public static final void onGalleryClick(KycActivity this$0, BottomSheetDialog bottomSheetDialog, View it) {
        //intent for image file selection
        Intent intent = new Intent();
        intent.setType("image/*");
//allow picking several images
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        // With multiple selection allowed, the result may arrive as ClipData instead of getData;
        // onActivityResult handles both.
        intent.setAction("android.intent.action.GET_CONTENT");
//set the chooser for gallery intent
        this$0.startActivityForResult(Intent.createChooser(intent, "Select Picture"), this$0.galleryRequestCode);
        //to dismiss the bottom sheet
        bottomSheetDialog.dismiss();
    }

    //camera intent
    public static final void onCameraClick(KycActivity this$0, BottomSheetDialog bottomSheetDialog, View it) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //to check if the intent got resolved with the Activity that have the specified things
        if (takePictureIntent.resolveActivity(this$0.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = this$0.createImageFile();
            } catch (Exception ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                // A failure only shows a snackbar; photoFile stays null and the camera is not
                // started.
                View view = this$0.findViewById(android.R.id.content);
                KeyboardUtils.showSnackbar(view, String.valueOf(ex.getMessage()));
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must equal a FileProvider declared as the package name plus
                // ".provider", or getUriForFile throws IllegalArgumentException.
                this$0.setCameraUri(FileProvider.getUriForFile(this$0.getApplicationContext(),
                        this$0.getApplicationContext().getPackageName() + ".provider",
                        photoFile.getAbsoluteFile()));

                // "output" is the key of MediaStore.EXTRA_OUTPUT. The full image goes to the file,
                // and onActivityResult reads it back through cameraUri.
                takePictureIntent.putExtra("output", this$0.getCameraUri());
                this$0.startActivityForResult(takePictureIntent, this$0.cameraRequestCode);
            }
        } else {
            DialogUtils.showMessageDialog(this$0, "null package");
        }

        // The sheet is dismissed on every path, including when no camera app resolves.
        bottomSheetDialog.dismiss();
    }

}
