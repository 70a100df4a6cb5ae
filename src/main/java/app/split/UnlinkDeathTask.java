package app.split;

/** Task that unlinks the death recipient and drops the bound service. */
public final class UnlinkDeathTask extends FileUtils {
    public final ServiceConnectionImpl connection;


    public UnlinkDeathTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        CheckedChangeListener checkedChangeListener = this.connection.owner;
        checkedChangeListener.logger.debug("unlinkToDeath");
        checkedChangeListener.binder.asBinder().unlinkToDeath(checkedChangeListener.deathRecipient, 0);
        checkedChangeListener.binder = null;
        checkedChangeListener.connected = false;
    }
}
