/*
 * Drives a form that posts a new campaign offer or, when an existing offer is supplied through
 * setCampaignOffer, edits and updates that offer. onCreateView binds the views, installs a
 * keyboard-detection listener, fills the fields through loadInfo and registers with EventBus.
 * Pickers and dialogs write into the fields, and onPostOfferPressed gathers them into a
 * CampaignOfferRequest, checks the company, date, time and content, then calls UserManager. The
 * result comes back through the CampaignOfferAdded or CampaignOfferUpdated callbacks, which post a
 * MessageEvent for other subscribers, while a COMPANY_CREATED event triggers a reload of the form.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.bruce.pickerview.popwindow.TimeQuarterPickerPopWin;
import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.AddCompanyActivity;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.ManageCompany.dialogs.SingleSelectionDialog;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectStateDialog;
import com.alvorix.app.R;
import com.alvorix.app.User.dialogs.SelectCompaniesDialog;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;
import global.Helpers.Utils;

import helpers.CLog;
import helpers.CalendarHelper;
import helpers.Util;

import java.util.ArrayList;
import java.util.Calendar;

import networking.beans.CampaignOffer;
import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.interfaces.CampaignOfferAdded;
import networking.interfaces.CampaignOfferUpdated;
import networking.managers.UserManager;
import networking.queries.CampaignOfferRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketplacePostOfferFragment extends BaseFragment implements CampaignOfferAdded, CampaignOfferUpdated {

  @BindView(R.id.container)
  LinearLayout container;

  @BindView(R.id.companyName)
  EditText companyName;
  /**
   * Stays null until a company is picked or loaded from the edited offer, and onPostOfferPressed
   * refuses to send while it is null.
   */
  Company selectedCompany = null;

  @BindView(R.id.budget)
  EditText budget;

  /**
   * The text shows the month/day/two-digit-year form, while the view tag holds the date string
   * that is actually submitted and used to preselect the picker.
   */
  @BindView(R.id.date)
  EditText contentDate;

  @BindView(R.id.time)
  EditText contentTime;

  @BindView(R.id.days)
  EditText days;

  @BindView(R.id.country)
  EditText country;
  @BindView(R.id.state)
  EditText state;
  @BindView(R.id.minInstagramFollowers)
  EditText minInstagramFollowers;

  @BindView(R.id.alvorixCheckBox)
  DrawableCheckBox alvorixCheckBox;
  @BindView(R.id.facebookCheckBox)
  DrawableCheckBox facebookCheckBox;
  @BindView(R.id.twitterCheckBox)
  DrawableCheckBox twitterCheckBox;
  @BindView(R.id.instagramCheckBox)
  DrawableCheckBox instagramCheckBox;
  @BindView(R.id.linkedinCheckBox)
  DrawableCheckBox linkedinCheckBox;
  @BindView(R.id.youtubeCheckBox)
  DrawableCheckBox youtubeCheckBox;

  @BindView(R.id.driveLink)
  EditText driveLink;
  @BindView(R.id.shortUrl)
  EditText shortUrl;
  @BindView(R.id.contentDetails)
  EditText contentDetails;
  @BindView(R.id.videoContent)
  EditText videoContent;
  @BindView(R.id.additionalInstructions)
  EditText additionalInstructions;

  /**
   * When non-null the fragment is in edit mode: the button reads "Update Offer", the title
   * changes, and sending calls update with this offer's id.
   */
  CampaignOffer campaignOffer;

  @BindView(R.id.send)
  ShadowButton send;

  /**
   * Remembers the last detected keyboard state so the frequently fired layout listener only acts
   * on real transitions.
   */
  boolean isKeyboardShowing = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_marketplace_post_offer, container, false);
    // Binding must run before initializeViews and loadInfo, since both touch the bound fields.
    ButterKnife.bind(this, rootView);
    initializeViews(rootView);
    loadInfo();
    // The guard avoids registering the same subscriber twice, which EventBus rejects.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return rootView;
  }

  private void initializeViews(final View rootView) {
    // The listener stays attached for the life of the view and runs on every layout pass, not just
    // on keyboard changes.
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;
        // Example: with a root height of 2000 px the threshold is 300; a visible bottom of 1200
        // gives 800 and counts as open, while 1900 gives 100 and counts as closed, so a navigation
        // bar alone is not mistaken for the keyboard.
        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
          // keyboard is opened
          if (!isKeyboardShowing) {
            isKeyboardShowing = true;
            onKeyboardVisibilityChanged(true);
          }
        }
        else {
          // keyboard is closed
          if (isKeyboardShowing) {
            isKeyboardShowing = false;
            onKeyboardVisibilityChanged(false);
          }
        }
      }
    });
  }

  /**
   * Adds a 300 dp bottom margin to the form container while the keyboard is open, so the lower
   * fields can scroll above it, and removes the margin when the keyboard closes.
   */
  private void onKeyboardVisibilityChanged(boolean opened) {
    CLog.e(TAG, "Keyboard: " + opened);
    LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) container.getLayoutParams();
    parms.bottomMargin = opened ? Utils.dpToPx(getContext(), 300) : 0;
    container.setLayoutParams(parms);
  }

  private void loadInfo() {
    // The no-data state depends only on whether the signed-in user has companies, and it is set
    // even in edit mode.
    showNoData(getCApp().getSignedInUser().getCompanies() == null || getCApp().getSignedInUser().getCompanies().isEmpty());

    // Without an offer the form stays empty for a new post, and the remaining steps only run in
    // edit mode.
    if (campaignOffer == null) {
      return;
    }
    send.setText("Update Offer");
    selectedCompany = campaignOffer.getCompany();
    companyName.setText(selectedCompany != null ? selectedCompany.getName() : "");
    days.setText(campaignOffer.getDuration());
    budget.setText(campaignOffer.getBudget());
    country.setText(campaignOffer.getCountry());
    state.setText(campaignOffer.getState());
    minInstagramFollowers.setText(campaignOffer.getMinIGFollowers());

    // The raw date goes into the tag so that resubmitting without reopening the picker still sends
    // the stored value.
    contentDate.setTag(campaignOffer.getDate());
    // Converts the stored year-month-day string into the month/day/two-digit-year display form.
    contentDate.setText(CalendarHelper.reformatDateString(campaignOffer.getDate(), "yyyy-MM-dd", "MM/dd/yy"));
    contentTime.setText(campaignOffer.getTime());
    driveLink.setText(campaignOffer.getFilesUrl());
    shortUrl.setText(campaignOffer.getSharedUrl());
    contentDetails.setText(campaignOffer.getCampaignContent());
    videoContent.setText(campaignOffer.getVideoContent());
    additionalInstructions.setText(campaignOffer.getInstructions());

    // Each checkbox is checked when the offer's channel list contains its lowercase name, the same
    // names that onPostOfferPressed writes; a null list leaves every box unchecked.
    facebookCheckBox.setChecked(campaignOffer.getChannels() != null && campaignOffer.getChannels().contains("facebook"));
    twitterCheckBox.setChecked(campaignOffer.getChannels() != null && campaignOffer.getChannels().contains("twitter"));
    instagramCheckBox.setChecked(campaignOffer.getChannels() != null && campaignOffer.getChannels().contains("instagram"));
    linkedinCheckBox.setChecked(campaignOffer.getChannels() != null && campaignOffer.getChannels().contains("linkedin"));
    youtubeCheckBox.setChecked(campaignOffer.getChannels() != null && campaignOffer.getChannels().contains("youtube"));
    alvorixCheckBox.setChecked(campaignOffer.getChannels() != null && campaignOffer.getChannels().contains("alvorix"));
  }

  @OnClick(R.id.selectSource)
  public void onSelectSourcePressed(View view) {
    new SelectCompaniesDialog()
      .setCompaniesSelected(new SelectCompaniesDialog.CompaniesSelected() {
        // Only single selection is used, so the multi-selection callback does nothing.
        @Override
        public void onCompaniesSelected(ArrayList<Company> companies) {

        }

        @Override
        public void onCompanySelected(Company company) {
          selectedCompany = company;
          companyName.setText(selectedCompany.getName());
          companyName.setError(null);
        }
      })
      .show(this);
  }

  @OnClick(R.id.selectCountry)
  public void onSelectCountryPressed(View view) {
    new SelectCountryDialog()
      .setCountrySelected(new SelectCountryDialog.CountrySelected() {
        @Override
        public void onCountrySelected(SelectCountryAdapter.Country country) {
          // Picking the same country again keeps the chosen state, while a different country
          // clears the state because the state list depends on the country.
          if (MarketplacePostOfferFragment.this.country.getText().toString().equals(country.getName())) {
            return;
          }
          MarketplacePostOfferFragment.this.country.setText(country.getName());
          MarketplacePostOfferFragment.this.country.setError(null);
          state.setText("");
        }
      })
      .show(this);
  }

  @OnClick(R.id.selectState)
  public void onSelectStatePressed(View view) {
    String country = this.country.getText().toString();
    // The state dialog needs a country, so the tap does nothing until a country is set.
    if (country.isEmpty()) {
      return;
    }
    new SelectStateDialog()
      .setCountry(country)
      .setStateSelected(new SelectStateDialog.StateSelected() {
        @Override
        public void onStateSelected(String state) {
          MarketplacePostOfferFragment.this.state.setText(state);
          MarketplacePostOfferFragment.this.state.setError(null);
        }
      })
      .show(this);
  }

  @OnClick(R.id.date)
  public void onDatePressed(View view) {

    // The picker opens on the stored tag value, or on today when no date has been chosen yet.
    String selectedDate = contentDate.getTag() != null ? contentDate.getTag().toString() : CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");

    // Date Picker
    DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getContext(),
      new DatePickerPopWin.OnDatePickedListener() {
        @Override
        public void onDatePickCompleted(int year, int month, int day, String dateTag) {
          Calendar calendar = Calendar.getInstance();
          calendar.set(Calendar.YEAR, year);
          // The month is reduced by one because Calendar months count from zero, so a picked month
          // of 3 becomes index 2, which is March.
          calendar.set(Calendar.MONTH, month - 1);
          calendar.set(Calendar.DAY_OF_MONTH, day);
          String dateTime = CalendarHelper.formatDate(calendar.getTime(), "MM/dd/yy");
          contentDate.setText(dateTime);
          // The tag receives the picker's own date string, which onPostOfferPressed sends and the
          // next onDatePressed passes back as the preselected date.
          contentDate.setTag(dateTag);
          contentDate.setError(null);
        }
      }).colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
      .minYear(Calendar.getInstance().get(Calendar.YEAR))
      .maxYear(Calendar.getInstance().get(Calendar.YEAR) + 20)
      .selectedDate(selectedDate)
      .build();
    pickerPopWin.showPopWin(getActivity());
  }

  @OnClick(R.id.time)
  public void onTimePressed(View view) {
    String date = contentDate.getTag() != null ? contentDate.getTag().toString() : CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");

    TimeQuarterPickerPopWin pickerPopWin = new TimeQuarterPickerPopWin.Builder(getContext(),
      new TimeQuarterPickerPopWin.OnTimePickListener() {
        @Override
        public void onTimePickCompleted(int hour, int minute, String validTime, String additionText) {
          // The displayed time is the picker's additionText, and the request later reads this
          // trimmed text from the field.
          String displayedTime = additionText;
          contentTime.setText(displayedTime);
          contentTime.setTag(displayedTime.replace(" ", ""));
          contentTime.setError(null);
        }
      })

      .colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
      .build();

    pickerPopWin.showPopWin(getActivity());
  }

  @OnClick(R.id.selectDays)
  public void onSelectDaysPressed(View view) {

    ArrayList<String> items = new ArrayList<>();
    // The list holds "1" through "30", so an item's position is its value minus one.
    for (int i = 1; i <= 30; i++) {
      items.add(String.valueOf(i));
    }
    // Stays -1, meaning nothing preselected, when the field is empty or not a number; "7" becomes
    // position 6.
    int selection = -1;
    try {
      selection = Integer.parseInt(days.getText().toString()) - 1;
    }
    catch (Exception e) {
      // ignore
    }

    new SingleSelectionDialog()
      .setTitle("Select Day(s)")
      .setItems(items)
      .setSelected(selection)
      .setItemSelected(new SingleSelectionDialog.ItemSelected() {
        @Override
        public void onItemSelected(String item, int position) {
          days.setText(item);
        }
      })
      .show(getContext());
  }

  /**
   * Each tap on a channel row flips the matching checkbox, so the whole row acts as the toggle.
   */
  @OnClick({R.id.alvorix, R.id.facebook, R.id.twitter, R.id.instagram, R.id.linkedin, R.id.youtube})
  public void onTogglePressed(View view) {
    switch (view.getId()) {
      case R.id.alvorix:
        alvorixCheckBox.setChecked(!alvorixCheckBox.isChecked());
        break;
      case R.id.facebook:
        facebookCheckBox.setChecked(!facebookCheckBox.isChecked());
        break;
      case R.id.twitter:
        twitterCheckBox.setChecked(!twitterCheckBox.isChecked());
        break;
      case R.id.instagram:
        instagramCheckBox.setChecked(!instagramCheckBox.isChecked());
        break;
      case R.id.linkedin:
        linkedinCheckBox.setChecked(!linkedinCheckBox.isChecked());
        break;
      case R.id.youtube:
        youtubeCheckBox.setChecked(!youtubeCheckBox.isChecked());
        break;
    }
  }

  @OnClick(R.id.addCompany)
  public void onAddCompanyPressed(View view) {
    // The company is created in another screen, and the COMPANY_CREATED event handled below
    // reloads this form afterwards.
    startActivity(new Intent(getContext(), AddCompanyActivity.class));
  }

  @OnClick(R.id.send)
  public void onPostOfferPressed(View view) {
    CampaignOfferRequest campaignOfferRequest = new CampaignOfferRequest();
    // The parse only checks the value: duration is set only when days holds an integer and is
    // otherwise left unset on the request.
    try {
      String str = days.getText().toString().trim();
      Integer.parseInt(str);
      campaignOfferRequest.setDuration(str);
    }
    catch (Exception e) {
      // ignore
    }
    // Blank budget, country and state are sent as null, while the other text fields are sent as
    // empty strings.
    campaignOfferRequest.setBudget(budget.getText().toString().trim().isEmpty() ? null : budget.getText().toString().trim());
    campaignOfferRequest.setDate((String) contentDate.getTag());
    campaignOfferRequest.setTime(contentTime.getText().toString().trim());
    campaignOfferRequest.setCountry(country.getText().toString().trim().isEmpty() ? null : country.getText().toString().trim());
    campaignOfferRequest.setState(state.getText().toString().trim().isEmpty() ? null : state.getText().toString().trim());
    campaignOfferRequest.setMinIGFollowers(minInstagramFollowers.getText().toString().trim());
    campaignOfferRequest.setSharedUrl(shortUrl.getText().toString().trim());
    campaignOfferRequest.setFilesUrl(driveLink.getText().toString().trim());
    campaignOfferRequest.setCampaignContent(contentDetails.getText().toString().trim());
    campaignOfferRequest.setVideoContent(videoContent.getText().toString().trim());
    campaignOfferRequest.setInstructions(additionalInstructions.getText().toString().trim());

    // Channels are added in a fixed order, using the same lowercase names that loadInfo matches.
    ArrayList<String> channels = new ArrayList<>();
    if (alvorixCheckBox.isChecked())
      channels.add("alvorix");
    if (facebookCheckBox.isChecked())
      channels.add("facebook");
    if (twitterCheckBox.isChecked())
      channels.add("twitter");
    if (instagramCheckBox.isChecked())
      channels.add("instagram");
    if (linkedinCheckBox.isChecked())
      channels.add("linkedin");
    if (youtubeCheckBox.isChecked())
      channels.add("youtube");
    campaignOfferRequest.setChannels(channels);

    // Checks run after the request is built and stop at the first failure, in the order company,
    // date, time, content; only the company error uses requestFocus, while the others scroll to
    // the field.
    if (selectedCompany == null) {
      companyName.setError("Required");
      companyName.requestFocus();
      return;
    }
    campaignOfferRequest.setCompanyId(selectedCompany.getId());

    // The date is read from the tag, so it stays empty until the picker or loadInfo has set one.
    if (campaignOfferRequest.getDate() == null || campaignOfferRequest.getDate().isEmpty()) {
      contentDate.setError("Required");
      Util.scrollToView(getNestedScrollView(), contentDate);
      return;
    }
    if (campaignOfferRequest.getTime() == null || campaignOfferRequest.getTime().isEmpty()) {
      contentTime.setError("Required");
      Util.scrollToView(getNestedScrollView(), contentTime);
      return;
    }
    if (campaignOfferRequest.getCampaignContent() == null || campaignOfferRequest.getCampaignContent().isEmpty()) {
      contentDetails.setError("Required");
      Util.scrollToView(getNestedScrollView(), contentDetails);
      return;
    }

    // The loading dialog opened here is closed in onCampaignOfferAdded or onCampaignOfferUpdated.
    getDialogHelper().showLoadingDialog(getContext());
    UserManager userManager = new UserManager(getContext());
    // In edit mode the request carries the existing offer's id and goes to update; otherwise a new
    // offer is posted.
    if (campaignOffer != null) {
      campaignOfferRequest.setId(campaignOffer.getId());
      userManager.updateCampaignOffer(campaignOfferRequest, this);
    }
    else
      userManager.postCampaignOffer(campaignOfferRequest, this);
  }

  @Override
  public String getTitle() {
    return campaignOffer == null ? "Post Offer" : "Update Offer";
  }

  @Override
  public void onCampaignOfferAdded(final CampaignOffer campaignOffer, boolean successful, String errorMessage) {
    // Success needs both the flag and a returned offer, and anything else is shown as a send
    // failure with the server message.
    if (successful && campaignOffer != null) {
      getDialogHelper().hideLoadingDialog();
      new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
        .setTitleText("Campaign Offer Posted")
        .setContentText("")
        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
          @Override
          public void onClick(SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation();
            // Confirming opens ContainerActivity on the same fragment type with the posted offer
            // as ITEM.
            Intent intent = new Intent(getContext(), ContainerActivity.class);
            intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MARKETPLACE_POST_OFFER);
            intent.putExtra("ITEM", campaignOffer);
            startActivity(intent);
          }
        })
        .show();

      // campaign offer added
      MessageEvent messageEvent = new MessageEvent(MessageEvent.CAMPAIGN_OFFER_ADDED);
      messageEvent.put("ITEM", campaignOffer);
      EventBus.getDefault().post(messageEvent);
      // After a post the form is partly reset: country, state, minimum followers and the channel
      // checkboxes keep their values.
      companyName.setText("");
      selectedCompany = null;
      contentDate.setText("");
      contentDate.setTag(null);
      contentTime.setText("");
      contentTime.setTag(null);
      days.setText("");
      budget.setText("");
      driveLink.setText("");
      shortUrl.setText("");
      contentDetails.setText("");
      videoContent.setText("");
      additionalInstructions.setText("");
    }
    else {
      getDialogHelper().hideLoadingDialogError(getContext(), "Send Failed", errorMessage);
    }
  }

  @Override
  public void onCampaignOfferUpdated(CampaignOffer campaignOffer, boolean successful, String errorMessage) {
    if (successful && campaignOffer != null) {
      getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Updated successfully");
      // Keeps the returned offer so that further updates send its id.
      this.campaignOffer = campaignOffer;

      // campaign offer updated
      MessageEvent messageEvent = new MessageEvent(MessageEvent.CAMPAIGN_OFFER_UPDATED);
      messageEvent.put("ITEM", campaignOffer);
      EventBus.getDefault().post(messageEvent);
    }
    else {
      getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", errorMessage);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the registration done in onCreateView.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // user's companies changed
    if (event.getCode() == MessageEvent.COMPANY_CREATED) {
      loadInfo();
    }
  }

  /**
   * Must be called before the fragment's view is created, because loadInfo reads the offer only
   * during onCreateView. It returns this so the call can be chained.
   */
  public MarketplacePostOfferFragment setCampaignOffer(CampaignOffer campaignOffer) {
    this.campaignOffer = campaignOffer;
    return this;
  }
}
