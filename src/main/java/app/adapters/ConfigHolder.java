/*
 * Holds one mj0 value, fixed at construction, as an op2 implementation.
 */
package app.adapters;

import yads.mj0;
import yads.op2;

public final class ConfigHolder implements op2 {
    public final mj0 config;

    public ConfigHolder(mj0 config) {
        this.config = config;
    }
}
