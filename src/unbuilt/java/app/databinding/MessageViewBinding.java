/*
 * Shows three title-and-message rows from a ThreeRowViewItem in six text views inside a constraint
 * layout. The group is observed on local field 0 and each row's AlertMessage on its own slot, and
 * any change on these objects sets bits in mDirtyFlags through onFieldChange. executeBindings
 * re-reads only the rows whose bits are set and re-registers them. It then writes just the title
 * or message texts whose masks match, so a change to one row's title touches one view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.AlertMessage;
import app.models.ThreeRowViewItem;

@SuppressWarnings("unchecked")
public class MessageViewBinding extends BaseMessageBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = null;
	
	// internal
	public long mDirtyFlags = -1L;

	// views
	public final ConstraintLayout constraintLayout;

	public MessageViewBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
		// There are seven slots: index 0 is the constraint layout, and 1 to 6 are the text views
		// passed to the superclass.
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, INCLUDES, VIEW_IDS));
	}
	public MessageViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The 4 is the count of observed local fields: the group on slot 0 and the three rows on
		// slots 1 to 3.
		super(bindingComponent, root, 4, (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);

		rowOneMessage.setTag(null);
		rowThreeMessage.setTag(null);
		rowTwoMessage.setTag(null);
		this.constraintLayout = (ConstraintLayout) bindings[0];
		this.constraintLayout.setTag(null);
		rowOneTitle.setTag(null);
		rowThreeTitle.setTag(null);
		rowTwoTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// bit 10 requests a full rebind
			mDirtyFlags = 1024L;
		}
		requestRebind();
	}

	@SuppressWarnings("Duplicates")
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Slot 2 is registered with the getRowTwo value and slot 3 with getRowThree, so case 2
		// raises the bits read for row two and case 3 raises those for row three.
		switch (localFieldId) {
			case 0:
				return onChangeMessageGroup((ThreeRowViewItem) object, fieldId);

			case 1:
				return onChangeFirstMessage((AlertMessage) object, fieldId);

			case 2:
				return onChangeThirdMessage((AlertMessage) object, fieldId);

			case 3:
				return onChangeSecondMessage((AlertMessage) object, fieldId);

		}
		return false;
	}
	
	@SuppressWarnings("Duplicates")
	public final boolean onChangeMessageGroup(final ThreeRowViewItem MessageGroup, final int fieldId) {
		
		// Bit 0, a whole-object change, is in every row mask, so all six texts are re-read.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}

		// Group fields 427, 429 and 428 set bits 1, 2 and 3, which re-fetch rows one, two and
		// three respectively.
		if (fieldId == 427) {
			synchronized (this) {
				mDirtyFlags |= 1L << 1;
			}
			return true;
		}

		if (fieldId == 429) {
			synchronized (this) {
				mDirtyFlags |= 1L << 2;
			}
			return true;
		}

		if (fieldId == 428) {
			synchronized (this) {
				mDirtyFlags |= 1L << 3;
			}
			return true;
		}

		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeFirstMessage(final AlertMessage MessageGroupRowOne, final int fieldId) {
		// A whole-object change on row one sets the same bit 1 as group field 427. Field 522 (bit
		// 4) feeds only the title mask 0x413, and field 294 (bit 5) feeds only the message mask
		// 0x423.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 1;
			}
			return true;
		}

		if (fieldId == 522) {
			synchronized (this) {
				mDirtyFlags |= 1L << 4;
			}
			return true;
		}

		if (fieldId == 294) {
			synchronized (this) {
				mDirtyFlags |= 1L << 5;
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeSecondMessage(final AlertMessage MessageGroupRowTwo, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 3;
			}
			return true;
		}

		if (fieldId == 522) {
			synchronized (this) {
				mDirtyFlags |= 1L << 8;
			}
			return true;
		}

		if (fieldId == 294) {
			synchronized (this) {
				mDirtyFlags |= 1L << 9;
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeThirdMessage(final AlertMessage MessageGroupRowThree, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 2;
			}
			return true;
		}

		if (fieldId == 522) {
			synchronized (this) {
				mDirtyFlags |= 1L << 6;
			}
			return true;
		}

		if (fieldId == 294) {
			synchronized (this) {
				mDirtyFlags |= 1L << 7;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object value) {
		boolean variableSet = true;
		// steps through field variables to see if the variableId is one of them
		if (307 == variableId) {
			setMessageGroup((ThreeRowViewItem) value);
		} else {
			variableSet = false;
			return variableSet;
		}
		return true;
	}
	
	public void setMessageGroup(@Nullable final ThreeRowViewItem MessageGroup) {
		// Registering before storing means later property changes on the new group reach
		// onChangeMessageGroup; a null group removes the previous listener.
		updateRegistration(0, MessageGroup);
		this.messageGroup = MessageGroup;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			mDirtyFlags = 0L;
		}
		
		final ThreeRowViewItem messageGroupObject = this.messageGroup;
		
		String messageGroupRowOneMessageValue;
		String messageGroupRowOneTitleValue;
		String messageGroupRowThreeMessageValue;
		String messageGroupRowThreeTitleValue;
		String messageGroupRowTwoMessageValue;
		String messageGroupRowTwoTitleValue;
		
		// 0x7ff covers bits 0 to 10, so any pending bit enters the compute block; the else branch
		// is reached only when a pass runs with no bits set.
		if ((dirtyFlags & 0x7ffL) != 0L) {
			if ((dirtyFlags & 0x433L) != 0L) {
				AlertMessage messageGroupRowOneValue;
				if (messageGroupObject != null) {
					messageGroupRowOneValue = messageGroupObject.getRowOne();
				} else {
					messageGroupRowOneValue = null;
				}
				updateRegistration(1, messageGroupRowOneValue);
				// Example: a title change on row one raises bit 4 (0x10). Mask 0x433 matches, so
				// the row is re-read; 0x413 matches, so the title is fetched; 0x423 does not, so
				// the message stays null and is not written below.
				messageGroupRowOneMessageValue = (dirtyFlags & 0x423L) != 0L && messageGroupRowOneValue != null ? messageGroupRowOneValue.getMessage() : null;
				messageGroupRowOneTitleValue = (dirtyFlags & 0x413L) != 0L && messageGroupRowOneValue != null ? messageGroupRowOneValue.getTitle() : null;
			} else {
				messageGroupRowOneTitleValue = null;
				messageGroupRowOneMessageValue = null;
			}

			if ((dirtyFlags & 0x4c5L) != 0L) {
				AlertMessage messageGroupRowTwoValue;
				if (messageGroupObject != null) {
					messageGroupRowTwoValue = messageGroupObject.getRowTwo();
				} else {
					messageGroupRowTwoValue = null;
				}
				// Row two is refreshed by bits 0, 2, 6, 7 and 10; bit 6 selects the title and bit
				// 7 the message.
				updateRegistration(2, messageGroupRowTwoValue);
				messageGroupRowTwoTitleValue = (dirtyFlags & 0x445L) != 0L && messageGroupRowTwoValue != null ? messageGroupRowTwoValue.getTitle() : null;
				messageGroupRowTwoMessageValue = (dirtyFlags & 0x485L) != 0L && messageGroupRowTwoValue != null ? messageGroupRowTwoValue.getMessage() : null;
			} else {
				messageGroupRowTwoMessageValue = null;
				messageGroupRowTwoTitleValue = null;
			}

			if ((dirtyFlags & 0x709L) != 0L) {
				AlertMessage messageGroupRowThreeValue;
				if (messageGroupObject != null) {
					messageGroupRowThreeValue = messageGroupObject.getRowThree();
				} else {
					messageGroupRowThreeValue = null;
				}
				// Row three is refreshed by bits 0, 3, 8, 9 and 10. With a null group or row, both
				// texts become null and are still written when their masks match.
				updateRegistration(3, messageGroupRowThreeValue);
				messageGroupRowThreeMessageValue = (dirtyFlags & 0x609L) != 0L && messageGroupRowThreeValue != null ? messageGroupRowThreeValue.getMessage() : null;
				messageGroupRowThreeTitleValue = (dirtyFlags & 0x509L) != 0L && messageGroupRowThreeValue != null ? messageGroupRowThreeValue.getTitle() : null;
			} else {
				messageGroupRowThreeTitleValue = null;
				messageGroupRowThreeMessageValue = null;
			}
		} else {
			messageGroupRowThreeTitleValue = null;
			messageGroupRowOneTitleValue = null;
			messageGroupRowOneMessageValue = null;
			messageGroupRowThreeMessageValue = null;
			messageGroupRowTwoMessageValue = null;
			messageGroupRowTwoTitleValue = null;
		}

		// Each write tests the same mask that produced its value, so a null left over from an
		// unmatched mask is never pushed to a view.
		if ((dirtyFlags & 0x423L) != 0L) {
			TextViewBindingAdapter.setText(rowOneMessage, messageGroupRowOneMessageValue);
		}
		if ((dirtyFlags & 0x609L) != 0L) {
			TextViewBindingAdapter.setText(rowThreeMessage, messageGroupRowThreeMessageValue);
		}
		if ((dirtyFlags & 0x485L) != 0L) {
			TextViewBindingAdapter.setText(rowTwoMessage, messageGroupRowTwoMessageValue);
		}
		if ((dirtyFlags & 0x413L) != 0L) {
			TextViewBindingAdapter.setText(rowOneTitle, messageGroupRowOneTitleValue);
		}
		if ((dirtyFlags & 0x509L) != 0L) {
			TextViewBindingAdapter.setText(rowThreeTitle, messageGroupRowThreeTitleValue);
		}
		if ((dirtyFlags & 0x445L) != 0L) {
			TextViewBindingAdapter.setText(rowTwoTitle, messageGroupRowTwoTitleValue);
		}
	}
}
