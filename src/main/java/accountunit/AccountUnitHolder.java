package accountunit;

/** One ad unit id of a network whose requests also carry an account id ("account_id"). */
public final class AccountUnitHolder {
    public final String accountId;
    public final String unitId;

    /**
     * Both ids are kept as given, null included; nothing checks them.
     */
    public AccountUnitHolder(String accountId, String unitId) {
        this.accountId = accountId;
        this.unitId = unitId;
    }
}
