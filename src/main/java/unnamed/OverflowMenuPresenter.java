/*
 * Decides which menu items appear as buttons in an ActionMenuView and which go to an overflow
 * popup, then keeps the view's children in step with that choice. initForMenu must run first: it
 * stores the menu and derives the item limit and width budget from the screen. flagActionItems
 * then spends that budget and marks each item through setIsActionButton. updateMenuView then binds the marked
 * items to child views, reusing children by position, and adds or removes the overflow button,
 * while popups are opened on demand and closed by dismissPopups and onCloseMenu.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayList;

import study.danesh.sixth.R;

public final class OverflowMenuPresenter implements MenuPresenterContract {
    /**
     * Told when a submenu opens and when the menu closes; while null, no one is told.
     */
    public ItemStateListener callback;
    public final DialogActionListener actionClickListener;
    public final Context appContext;
    public final LayoutInflater inflater;
    /**
     * Created lazily and kept across updates; initForMenu measures it once to reserve its width,
     * and updateMenuView moves it into the menu view or removes it.
     */
    public OverflowMenuButton overflowButton;
    /**
     * A pending icon held until the button exists; initForMenu applies it to a newly created
     * button and then clears both this field and the flag.
     */
    public Drawable overflowIcon;
    public boolean overflowIconSet;
    /**
     * Action slot limit from the screen size, set by initForMenu and used by flagActionItems.
     */
    public int maxItemCount;
    public int maxActionWidth;
    /**
     * Whether a slot and some width are held back for the overflow button; initForMenu sets it to
     * true unless reserveOverflowSet is already true.
     */
    public boolean reserveOverflow;
    public boolean reserveOverflowSet;
    /**
     * Width in pixels left for action items after the overflow button's width is subtracted.
     */
    public int availableWidth;
    /**
     * Created on first use in getItemView and shared by every item view.
     */
    public PopupCallback popupCallback;
    /**
     * Group ids that already have an item shown as an action; flagActionItems clears and refills
     * it on every pass.
     */
    public final SparseBooleanArray actionItemIds;
    public Context menuContext;
    public MenuBuilder menu;
    public MenuView menuView;
    /**
     * Non-null while an overflow open is posted but has not yet run; showOverflowMenu will not
     * post a second one, and dismissPopups cancels it.
     */
    public TaskRunnable postedOpenRunnable;
    public OverflowPopup overflowPopup;
    /**
     * Popup for a submenu opened from a bar item, kept apart from the overflow popup so
     * onCloseMenu can close both.
     */
    public OverflowPopup actionButtonPopup;
    /**
     * When true, any item with its action view expanded drops the action limit to zero.
     */
    public boolean strictWidthLimit;

    public OverflowMenuPresenter(Context context) {
        this.appContext = context;
        this.inflater = LayoutInflater.from(context);
        actionItemIds = new SparseBooleanArray();
        actionClickListener = new DialogActionListener(1, this);
    }

    /**
     * Returns the view that shows an item in the bar. The item's own action view is used unless it
     * is null or e() is true; otherwise a MenuItemView is reused from the passed view or inflated,
     * bound to the item, and wired to the menu view as invoker and to the shared popup callback.
     */
    public final View getItemView(MenuItemImpl menuItemImpl, View view, ViewGroup viewGroup) {
        View actionView = menuItemImpl.getActionView();
        if (actionView == null || menuItemImpl.hasCollapsibleActionView()) {
            MenuItemView menuItemView = (MenuItemView) (view instanceof MenuItemView ? (MenuItemView) view : (MenuItemView) inflater.inflate(R.layout.abc_action_menu_item_layout, viewGroup, false));
            menuItemView.bindItem(menuItemImpl);
            ActionMenuView actionMenuView = (ActionMenuView) menuView;
            ActionMenuItemView actionMenuItemView = (ActionMenuItemView) menuItemView;
            actionMenuItemView.setItemInvoker(actionMenuView);
            if (popupCallback == null) {
                popupCallback = new PopupCallback(this);
            }
            actionMenuItemView.setPopupCallback(popupCallback);
            actionView = (View) menuItemView;
        }
        // An item whose action view is expanded is hidden.
        actionView.setVisibility(menuItemImpl.actionViewExpanded ? View.GONE : View.VISIBLE);
        ActionMenuView actionMenuView2 = (ActionMenuView) viewGroup;
        ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
        actionMenuView2.getClass();
        // Layout params that are not the menu view's own are replaced with a copy of that type;
        // params already of that type are kept.
        if (!(layoutParams instanceof ActionMenuView.LayoutParams)) {
            actionView.setLayoutParams(new ActionMenuView.LayoutParams(layoutParams));
        }
        return actionView;
    }

    /**
     * Marks every visible item through setIsActionButton as shown in the bar or not, in two passes, and always
     * returns true. The first pass counts items whose showAsAction has bit 2 (placed whatever the room) and
     * bit 1 (placed if there is room), and notes any item with neither, which only ever goes to
     * overflow.
     */
    @Override
    public final boolean flagActionItems() {
        ArrayList<MenuItemImpl> arrayList;
        int size;
        // With no menu the size is zero, so both loops are skipped and nothing is marked.
        MenuBuilder menuBuilder = this.menu;
        if (menuBuilder != null) {
            arrayList = menuBuilder.getVisibleItems();
            size = arrayList.size();
        } else {
            arrayList = null;
            size = 0;
        }
        int maxActions = this.maxItemCount;
        int widthLeft = this.availableWidth;
        // An unspecified measure spec, so each measured item reports its natural width.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        int requiredItems = 0;
        int requestedItems = 0;
        boolean hasOverflow = false;
        for (int i = 0; i < size; i++) {
            MenuItemImpl menuItemImpl = arrayList.get(i);
            int showFlags = menuItemImpl.showAsAction;
            if ((showFlags & 2) == 2) {
                requiredItems++;
            } else if ((showFlags & 1) == 1) {
                requestedItems++;
            } else {
                hasOverflow = true;
            }
            if (this.strictWidthLimit && menuItemImpl.actionViewExpanded) {
                maxActions = 0;
            }
        }
        // One slot goes to the overflow button when it will be shown.
        if (this.reserveOverflow && (hasOverflow || requestedItems + requiredItems > maxActions)) {
            maxActions--;
        }
        // Slots left for bit-1 items. Example: limit 3, one bit-2 item and three bit-1 items; 4
        // exceeds 3, so the overflow takes a slot, leaving 2, and the bit-2 item takes another,
        // leaving 1. A negative count blocks every bit-1 item not in an already placed group.
        maxActions -= requiredItems;
        SparseBooleanArray sparseBooleanArray = this.actionItemIds;
        sparseBooleanArray.clear();
        int firstActionWidth = 0;
        for (int i = 0; i < size; i++) {
            MenuItemImpl menuItemImpl = arrayList.get(i);
            int showFlags = menuItemImpl.showAsAction;
            int groupId = menuItemImpl.groupId;
            // Bit-2 items are always marked as actions and their width is spent even when
            // widthLeft goes below zero; their group is recorded so later items of that group can
            // follow.
            if ((showFlags & 2) == 2) {
                View itemView = getItemView(menuItemImpl, null, viewGroup);
                itemView.measure(makeMeasureSpec, makeMeasureSpec);
                int measuredWidth = itemView.getMeasuredWidth();
                widthLeft -= measuredWidth;
                if (firstActionWidth == 0) {
                    firstActionWidth = measuredWidth;
                }
                if (groupId != 0) {
                    sparseBooleanArray.put(groupId, true);
                }
                menuItemImpl.setIsActionButton(true);
            } else if ((showFlags & 1) == 1) {
                boolean inGroup = sparseBooleanArray.get(groupId);
                // A bit-1 item needs either a free slot or a group already placed, and also some
                // width left.
                boolean isAction = (maxActions > 0 || inGroup) && widthLeft > 0;
                if (isAction) {
                    View itemView = getItemView(menuItemImpl, null, viewGroup);
                    itemView.measure(makeMeasureSpec, makeMeasureSpec);
                    int measuredWidth = itemView.getMeasuredWidth();
                    widthLeft -= measuredWidth;
                    if (firstActionWidth == 0) {
                        firstActionWidth = measuredWidth;
                    }
                    // After measuring, the item is kept only if the overshoot is smaller than the
                    // first measured action's width. Example: widthLeft 100 and this item 150 wide
                    // and measured first gives -50, and -50 + 150 > 0 keeps it; the next item then
                    // fails the widthLeft > 0 test above.
                    isAction &= widthLeft + firstActionWidth > 0;
                }
                if (isAction && groupId != 0) {
                    sparseBooleanArray.put(groupId, true);
                } else if (inGroup) {
                    // The group no longer fits: move its earlier items back to the overflow.
                    sparseBooleanArray.put(groupId, false);
                    for (int j = 0; j < i; j++) {
                        MenuItemImpl groupItem = arrayList.get(j);
                        if (groupItem.groupId == groupId) {
                            if ((groupItem.flags & 32) == 32) {
                                // Earlier group items whose flags have bit 32 give their slot back, and
                                // all earlier group items are unmarked; their width is not added
                                // back to widthLeft.
                                maxActions++;
                            }
                            groupItem.setIsActionButton(false);
                        }
                    }
                }
                if (isAction) {
                    // Each bit-1 item placed here uses up one slot.
                    maxActions--;
                }
                menuItemImpl.setIsActionButton(isAction);
            } else {
                menuItemImpl.setIsActionButton(false);
            }
        }
        return true;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    /**
     * Cancels a posted overflow open that has not run yet, or else closes the overflow popup. A
     * pending open is cancelled and true returned without touching the popup; true is also
     * returned whenever an overflow popup exists, showing or not, and false only when there is
     * neither.
     */
    public final boolean dismissPopups() {
        TaskRunnable openOverflowRunnable = this.postedOpenRunnable;
        if (openOverflowRunnable != null) {
            MenuView menuView = this.menuView;
            if (menuView != null) {
                ((View) menuView).removeCallbacks(openOverflowRunnable);
                this.postedOpenRunnable = null;
                return true;
            }
        }
        MenuPopupController popupHelper = this.overflowPopup;
        if (popupHelper != null) {
            if (popupHelper.isShowing()) {
                popupHelper.popup.dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    /**
     * Brings the menu view's children in line with the items whose flags have bit 32 set, in menu
     * order, then decides whether the overflow button belongs in the view.
     */
    @Override
    public final void updateMenuView() {
        MenuView menuView;
        ArrayList<MenuItemImpl> arrayList;
        boolean showOverflow;
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        boolean hasItems = false;
        int childIndex = 0;
        if (viewGroup != null) {
            MenuBuilder menuBuilder = this.menu;
            if (menuBuilder != null) {
                menuBuilder.flagActionItems();
                ArrayList<MenuItemImpl> visibleItems = this.menu.getVisibleItems();
                int size = visibleItems.size();
                int index = 0;
                for (int i = 0; i < size; i++) {
                    MenuItemImpl menuItemImpl = visibleItems.get(i);
                    // index counts only these items, so the nth such item is matched with the nth
                    // child, and that child is offered for reuse.
                    if ((menuItemImpl.flags & 32) == 32) {
                        View childAt = viewGroup.getChildAt(index);
                        MenuItemImpl oldItem = childAt instanceof MenuItemView ? ((MenuItemView) childAt).getItemData() : null;
                        View itemView = getItemView(menuItemImpl, childAt, viewGroup);
                        // A view that now shows a different item drops its pressed state and jumps
                        // its drawables to their current state, so none of the old item's look
                        // carries over.
                        if (menuItemImpl != oldItem) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }
                        if (itemView != childAt) {
                            // A view must leave its previous parent before addView, which throws
                            // for a child that already has a parent.
                            ViewGroup oldParent = (ViewGroup) itemView.getParent();
                            if (oldParent != null) {
                                oldParent.removeView(itemView);
                            }
                            ((ViewGroup) this.menuView).addView(itemView, index);
                        }
                        index++;
                    }
                }
                childIndex = index;
            }
            // Children past the last bound item are removed; the overflow button is skipped over
            // so it stays.
            while (childIndex < viewGroup.getChildCount()) {
                if (viewGroup.getChildAt(childIndex) == this.overflowButton) {
                    childIndex++;
                } else {
                    viewGroup.removeViewAt(childIndex);
                }
            }
        }
        ((View) this.menuView).requestLayout();
        MenuBuilder menuBuilder2 = this.menu;
        if (menuBuilder2 != null) {
            menuBuilder2.flagActionItems();
            ArrayList<MenuItemImpl> actionItems = menuBuilder2.actionItems;
            int actionCount = actionItems.size();
            for (int i = 0; i < actionCount; i++) {
                ActionProviderHolder actionProviderHolder = actionItems.get(i).actionProvider;
            }
        }
        MenuBuilder menuBuilder3 = this.menu;
        if (menuBuilder3 != null) {
            menuBuilder3.flagActionItems();
            arrayList = menuBuilder3.nonActionItems;
        } else {
            arrayList = null;
        }
        // The button is shown only when overflow is reserved and nonActionItems has items. A single item in it
        // does not show it when its action view is expanded; two or more always do.
        if (this.reserveOverflow && arrayList != null) {
            int nonActionCount = arrayList.size();
            if (nonActionCount == 1) {
                showOverflow = !arrayList.get(0).actionViewExpanded;
            } else {
                if (nonActionCount > 0) {
                    hasItems = true;
                }
                showOverflow = hasItems;
            }
        } else {
            showOverflow = false;
        }
        if (showOverflow) {
            if (this.overflowButton == null) {
                this.overflowButton = new OverflowMenuButton(this, this.appContext);
            }
            ViewGroup buttonParent = (ViewGroup) this.overflowButton.getParent();
            if (buttonParent != this.menuView) {
                if (buttonParent != null) {
                    buttonParent.removeView(this.overflowButton);
                }
                ActionMenuView actionMenuView = (ActionMenuView) this.menuView;
                OverflowMenuButton overflowMenuButton = this.overflowButton;
                actionMenuView.getClass();
                // The button is added with params whose isOverflowButton is true, which marks it
                // apart from the item views.
                ActionMenuView.LayoutParams layoutParams = actionMenuView.generateOverflowButtonLayoutParams();
                layoutParams.isOverflowButton = true;
                actionMenuView.addView(overflowMenuButton, layoutParams);
            }
        } else {
            OverflowMenuButton overflowMenuButton2 = this.overflowButton;
            if (overflowMenuButton2 != null && overflowMenuButton2.getParent() == (menuView = this.menuView)) {
                ((ViewGroup) menuView).removeView(this.overflowButton);
            }
        }
        ((ActionMenuView) this.menuView).setOverflowReserved(this.reserveOverflow);
    }

    /**
     * Stores the menu and context and sets the limits that flagActionItems uses: the action item
     * count from the screen size in dp, and the width budget from half the display width in
     * pixels.
     */
    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        this.menuContext = context;
        LayoutInflater.from(context);
        this.menu = menuBuilder;
        Resources resources = context.getResources();
        if (!this.reserveOverflowSet) {
            this.reserveOverflow = true;
        }
        int widthLimit = context.getResources().getDisplayMetrics().widthPixels / 2;
        this.maxActionWidth = widthLimit;
        Configuration configuration = context.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // Number of action items allowed for the current screen size.
        int itemCount = 2;
        // A smallest or current width above 600dp gives 5. A 540dp-wide screen gives 4. Below
        // 500dp, a width of 360dp or more gives 3 (a 360 by 640 phone), and narrower screens keep
        // 2.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600
                && (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
            if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)
                    && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
                if (screenWidthDp >= 360) {
                    itemCount = 3;
                }
            } else {
                itemCount = 4;
            }
        } else {
            itemCount = 5;
        }
        this.maxItemCount = itemCount;
        int width = widthLimit;
        // With overflow reserved, the button is created and measured once and its width comes off
        // the budget: a 1080-pixel display gives 540, and a 126-pixel button leaves 414. Without
        // it, the button is dropped.
        if (this.reserveOverflow) {
            if (this.overflowButton == null) {
                OverflowMenuButton overflowMenuButton = new OverflowMenuButton(this, this.appContext);
                this.overflowButton = overflowMenuButton;
                if (this.overflowIconSet) {
                    overflowMenuButton.setImageDrawable(this.overflowIcon);
                    this.overflowIcon = null;
                    this.overflowIconSet = false;
                }
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                this.overflowButton.measure(makeMeasureSpec, makeMeasureSpec);
            }
            width -= this.overflowButton.getMeasuredWidth();
        } else {
            this.overflowButton = null;
        }
        this.availableWidth = width;
        float density = resources.getDisplayMetrics().density;
    }

    public final boolean isOverflowMenuShowing() {
        MenuPopupController popupHelper = this.overflowPopup;
        return popupHelper != null && popupHelper.isShowing();
    }

    /**
     * Opens a submenu in a popup anchored at the bar view of its top-level item. Returns false for
     * a submenu with no visible items, or when no child view shows that item.
     */
    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenuBuilder) {
        View view;
        if (subMenuBuilder.hasVisibleItems()) {
            SubMenuModel topSubMenu = subMenuBuilder;
            // Climbs through the parent menus until reaching the submenu whose parent is this
            // presenter's menu; its item is then looked up among the children.
            while (true) {
                MenuBuilder menuBuilder = topSubMenu.parentMenu;
                if (menuBuilder == this.menu) {
                    break;
                }
                topSubMenu = (SubMenuModel) menuBuilder;
            }
            MenuItemImpl menuItemImpl = topSubMenu.item;
            ViewGroup viewGroup = (ViewGroup) this.menuView;
            if (viewGroup != null) {
                int childCount = viewGroup.getChildCount();
                int i = 0;
                while (true) {
                    if (i >= childCount) {
                        view = null;
                        break;
                    }
                    View childAt = viewGroup.getChildAt(i);
                    if ((childAt instanceof MenuItemView) && ((MenuItemView) childAt).getItemData() == menuItemImpl) {
                        view = childAt;
                        break;
                    }
                    i++;
                }
            } else {
                view = null;
            }
            if (view == null) {
                return false;
            }
            int size = subMenuBuilder.items.size();
            int itemIndex = 0;
            boolean hasVisibleIcon;
            // Icons are forced on in the popup only if some visible submenu item has an icon.
            while (true) {
                if (itemIndex >= size) {
                    hasVisibleIcon = false;
                    break;
                }
                MenuItemImpl item = subMenuBuilder.items.get(itemIndex);
                if (item.isVisible() && item.getIcon() != null) {
                    hasVisibleIcon = true;
                    break;
                }
                itemIndex++;
            }
            OverflowPopup overflowPopup = new OverflowPopup(this, this.menuContext, subMenuBuilder, view);
            this.actionButtonPopup = overflowPopup;
            overflowPopup.forceShowIcon = hasVisibleIcon;
            BaseMenuPopup menuPopup = overflowPopup.popup;
            if (menuPopup != null) {
                menuPopup.setForceShowIcon(hasVisibleIcon);
            }
            MenuPopupController popupHelper = this.actionButtonPopup;
            // A popup that is already showing is not shown again; a missing anchor is reported
            // through Preconditions.throwIllegalState and false is returned.
            if (!popupHelper.isShowing()) {
                if (popupHelper.anchorView == null) {
                    Preconditions.throwIllegalState("MenuPopupHelper cannot be used without an anchor");
                    return false;
                }
                popupHelper.showAt(0, 0, false, false);
            }
            // The callback hears about the opened submenu only after the popup is shown.
            ItemStateListener callback = this.callback;
            if (callback != null) {
                callback.onOpenSubMenu(subMenuBuilder);
            }
            return true;
        }
        return false;
    }

    /**
     * Asks for the overflow popup only when overflow is reserved, no popup is showing, the menu
     * and view exist, no open is pending and nonActionItems has items. The open is posted to the menu view to
     * run later rather than shown at once, and postedOpenRunnable marks it pending until then;
     * returns true once posted.
     */
    public final boolean showOverflowMenu() {
        if (this.reserveOverflow && !isOverflowMenuShowing()) {
            MenuBuilder menuBuilder = this.menu;
            if (menuBuilder != null && this.menuView != null && this.postedOpenRunnable == null) {
                menuBuilder.flagActionItems();
                if (!this.menu.nonActionItems.isEmpty()) {
                    TaskRunnable openOverflowRunnable = new TaskRunnable(this, 0, new OverflowPopup(this, this.menuContext, this.menu, this.overflowButton));
                    this.postedOpenRunnable = openOverflowRunnable;
                    ((View) this.menuView).post(openOverflowRunnable);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean closeAll) {
        // Closes the overflow popup or cancels its pending open, then closes the submenu popup,
        // and only then tells the callback, passing closeAll through.
        dismissPopups();
        MenuPopupController popupHelper = this.actionButtonPopup;
        if (popupHelper != null && popupHelper.isShowing()) {
            popupHelper.popup.dismiss();
        }
        ItemStateListener callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, closeAll);
        }
    }

    @Override
    public final void setCallback(ItemStateListener itemStateListener) {
        this.callback = itemStateListener;
    }
}
