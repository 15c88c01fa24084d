/*
 * Binds ReviewCommentsDialog's list, text field, title and description to their layout ids and
 * forwards clicks on the send view to onSendPressed through a DebouncingOnClickListener. unbind
 * may run only once: it clears the dialog's fields, detaches the send listener, then hands over to
 * the base binding, which was set up first in the constructor.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class ReviewCommentsDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{	private ReviewCommentsDialog target;
	/**
	 * The dialog has no field for the send view, so this is the only reference from which unbind
	 * can detach its listener.
	 */
	private View sendView;

	public ReviewCommentsDialog_ViewBinding(ReviewCommentsDialog target, View source)
	{	super(target, source);
		this.target = target;
		// Each lookup throws when its id is missing or the view has another type, naming the field
		// in the message.
		target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
		View send = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
		sendView = send;
		send.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onSendPressed(clicked);}
		});
	}
	@Override public void unbind()
	{	ReviewCommentsDialog target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.messageEditText = null;
		target.recyclerView = null;
		target.title = null;
		target.description = null;
		sendView.setOnClickListener(null);
		sendView = null;
		super.unbind();
	}
}
