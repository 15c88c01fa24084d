/*
 * The "Contact Us" screen of the settings: hosts SupportFragment (email and question, sent to
 * support) in a plain container, titled with the fragment's own title.
 */
package com.alvorix.app.User;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.fragments.SupportFragment;

public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);

        SupportFragment supportFragment = new SupportFragment();
        setTitle(supportFragment.getTitle());

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentContainer, supportFragment);
            transaction.commit();
        }
    }
}
