package unnamed;

/**
 * A view that owns a drop-down popup.
 */
public class PopupOwner {
    public DropDownPopup popupCallback;
}
