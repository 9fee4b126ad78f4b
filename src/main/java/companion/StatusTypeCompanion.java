package companion;

/** The companion of model.StatusType, which the item-state switch tables read to load the enum first. */
public final class StatusTypeCompanion {
}
