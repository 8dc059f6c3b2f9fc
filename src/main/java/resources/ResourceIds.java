/*
 * Holds one static array of eleven integer attribute identifiers, in declared order.
 */
package resources;

public final class ResourceIds {
    public static final int[] attributeIds = {2130969045, 2130969352, 2130969825, 2130969826, 2130969827, 2130969828,
            2130969829, 2130970126, 2130970127, 2130970128, 2130970129};
}
