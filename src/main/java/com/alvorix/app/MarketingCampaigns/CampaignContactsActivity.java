/*
 * Shows the contacts of one campaign in a searchable list with an alphabet index. onCreate reads
 * the campaign and a type string from the intent, sets up the list and search bar, and then starts
 * the loading state. The result arrives through onCampaignContactsRetrieved, which sorts the
 * contacts, stores them in allContacts and fills the adapter. Each search change rebuilds the
 * adapter's list from allContacts, so allContacts keeps the full set while the adapter holds only
 * what is currently shown.
 */
package com.alvorix.app.MarketingCampaigns;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.MarketingCampaigns.adapters.CampaignContactsAdapter;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

import helpers.Util;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import networking.beans.Campaign;
import networking.beans.CampaignContact;
import networking.interfaces.CampaignContactsRetrieved;
import networking.managers.CompanyManager;

public class CampaignContactsActivity extends BaseActivity implements CampaignContactsRetrieved {

	/**
	 * Intent extra keys: CAMPAIGN carries a Serializable Campaign, and TYPE carries a string that
	 * also becomes the screen title.
	 */
	public static final String CAMPAIGN = "CAMPAIGN";
	public static final String TYPE = "TYPE";

	Campaign campaign;
	String type;

	@BindView(R.id.searchBar)
	SearchBar searchBar;
	@BindView(R.id.recyclerView)
	IndexFastScrollRecyclerView recyclerView;
	@BindView(R.id.add)
	View add;
	@BindView(R.id.totalCount)
	TextView totalCount;

	CampaignContactsAdapter adapter;

	/**
	 * Starts as an empty list rather than null, so a search typed before any result arrives yields
	 * an empty list.
	 */
	ArrayList<CampaignContact> allContacts = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_contacts);
		ButterKnife.bind(this);

		campaign = (Campaign) this.getIntent().getSerializableExtra(CAMPAIGN);
		type = getIntent().getStringExtra(TYPE);

		initializeViews();

		getContacts();
	}

	private void initializeViews() {
		// The layout's add button is hidden on this screen.
		add.setVisibility(View.GONE);

		searchBar.setSearchHint("Search by name");

		// Index bar colors and appearance
		recyclerView.setIndexBarTextColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(this, R.color.actionBarTint))));
		// Masking with 0xFFFFFF drops the alpha byte so the colour prints as six hex digits. For
		// example, 0xFF336699 becomes "#336699", the string form these index bar setters take.
		recyclerView.setIndexBarColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(this, R.color.light_gray))));
		recyclerView.setIndexbarMargin(0);
		recyclerView.setIndexBarTransparentValue(1F);
		recyclerView.setIndexBarCornerRadius(0);

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(dividerItemDecoration);

		adapter = new CampaignContactsAdapter(this);
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CampaignContact item = adapter.getItem(position);
			}
		});
		recyclerView.setAdapter(adapter);

		searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
			@Override
			public void onSearchBarTextChanged(String text) {
				filterContacts(text);
			}
		});
		// Cancel filters with an empty query. Every name contains the empty string, so the full
		// list comes back.
		searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
			@Override
			public void onSearchBarCancelButtonClicked() {
				filterContacts("");
			}
		});

		setTitle(type);
	}

	private void filterContacts(String filter) {
		// Trimmed and lower-cased so that matching against lower-cased names ignores case and
		// surrounding spaces.
		final String textQuery = filter.trim().toLowerCase();

		ArrayList<CampaignContact> filteredList = new ArrayList<>();

		if (allContacts == null) {
			adapter.setList(filteredList);
			adapter.notifyDataSetChanged();

			return;
		}

		for (CampaignContact contact : allContacts) {
			// A contact matches if the query is inside its lower-cased name, or if it is inside
			// the phone once spaces are removed from both. For example, the query "55 12" becomes
			// "5512", which is found in "555 1234" stripped to "5551234".
			if (contact.getContact().getName().toLowerCase().contains(textQuery) ||
					contact.getContact().getPhone().replace(" ", "").contains(textQuery.replace(" ", ""))) {
				filteredList.add(contact);
			}
		}

		adapter.setList(filteredList);
		adapter.notifyDataSetChanged();
	}

	private void getContacts() {
		// Retry runs this method again, so each attempt resets the retry listener and restarts the
		// progress display.
		getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getContacts();
			}
		});
		getLoadManager().startProgress();

		CompanyManager manager = new CompanyManager(this);
	}

	@Override
	public void onCampaignContactsRetrieved(ArrayList<CampaignContact> contacts, boolean success, String errorMessage) {
		if (success && contacts != null) {
			getLoadManager().finishProgress(true);

			// Only the first character of each name is compared, through Util.compareStrings.
			// Collections.sort is stable, so names with the same first letter keep the order in
			// which they were received.
			Collections.sort(contacts, new Comparator<CampaignContact>() {
				@Override
				public int compare(CampaignContact o1, CampaignContact o2) {
					String n1 = o1.getContact().getName(), n2 = o2.getContact().getName();
					return Util.compareStrings(n1.substring(0, Math.min(1, n1.length())), n2.substring(0, Math.min(1, n2.length())));
				}
			});

			// The sorted list becomes the base for every later search.
			allContacts = contacts;
			adapter.clear();
			// The adapter is filled with every contact, whatever text the search bar holds at that
			// moment.
			adapter.addAll(contacts);
			adapter.notifyDataSetChanged();
			// The empty state and the count both reflect the full set, not any active filter.
			showNoData(contacts.isEmpty());
			totalCount.setText(String.valueOf(contacts.size()));
		} else {
			// On failure the load manager shows the error, and allContacts and the adapter keep
			// their earlier content.
			getLoadManager().finishProgress(false, errorMessage);
		}
	}
}
