/*
 * Immutable value holding a minimum and maximum user count, which default to 100000 and 130000.
 * Equality and hashing use both fields. For the defaults, hashCode is 100000 * 31 + 130000 =
 * 3230000. toString builds its text on a StringBuilder that begins with the minimum count and ends
 * through BuilderAppender.
 */
package com.zaldadex.upgradelib.data;

import app.dispatch.BuilderAppender;

public final class PlanAConfig {
    public final int minUserCount;
    public final int maxUserCount;

    public PlanAConfig() {
        this(100000, 130000);
    }

    public PlanAConfig(int minUserCount, int maxUserCount) {
        this.minUserCount = minUserCount;
        this.maxUserCount = maxUserCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanAConfig)) {
            return false;
        }
        PlanAConfig planAConfig = (PlanAConfig) obj;
        if (this.minUserCount != planAConfig.minUserCount) {
            return false;
        }
        return this.maxUserCount == planAConfig.maxUserCount;
    }

    @Override
    public final int hashCode() {
        // The minimum is weighted by 31 so that swapped pairs such as (1, 2) and (2, 1) hash
        // differently: 33 and 63.
        return (this.minUserCount * 31) + this.maxUserCount;
    }

    @Override
    public final String toString() {
        return BuilderAppender.appendIntChar(new StringBuilder("PlanAConfig(minUserCount=").append(this.minUserCount).append(", maxUserCount="), this.maxUserCount, ')');
    }
}
