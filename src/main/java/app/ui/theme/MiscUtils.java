/*
 * Collects unrelated static helpers: long packing, bit merging, a check on scroll constraints, a
 * two-bit flag computation, a list of per-device battery help entries, and a small chained hash
 * scheme. The hashing helpers work together. createPowerOfTwoArray allocates the bucket table in
 * the narrowest primitive type, and getArrayValue and setArrayValue read and write it whatever
 * that type is. findHashEntry walks and unlinks chains stored as packed ints in a parallel entries
 * array, using mergeBits to rewrite a predecessor's link. Callers own every array and must keep
 * table, entries, keys and values consistent with one another.
 */
package app.ui.theme;

import B0.N0_2;

import app.help.HelpItem;

import android.text.SpannableStringBuilder;

import java.util.List;

public final class MiscUtils {
    // Packs the value into the high 32 bits, leaving the low 32 bits zero.
    public static final long packIntPair(int value) {
        int ignored = s0.a_2.p;
        // The cast to long must come before the shift: Java takes int shift distances modulo 32,
        // so an int shifted by 32 would come back unchanged. For value 3 the result is
        // 12884901888; -1 sign-extends to all ones and gives 0xFFFFFFFF00000000.
        return ((long) value << 32) | (0 & 4294967295L);
    }

    /**
     * Vertical orientation inspects W0.a_2.g of the packed constraints and every other orientation
     * inspects W0.a_2.h. Only a result of exactly Integer.MAX_VALUE passes that axis's message to
     * G.a_2.c; otherwise the method does nothing.
     */
    public static final void checkInfiniteConstraints(long constraints, D.e0_2 orientation) {
        if (orientation == D.e0_2.Vertical) {
            if (W0.a_2.g(constraints) == Integer.MAX_VALUE) {
                G.a_2.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (W0.a_2.h(constraints) == Integer.MAX_VALUE) {
            G.a_2.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    public static Object createPowerOfTwoArray(int size) {
        // Rejects sizes outside 2 to 2^30 and any non-power of two: for 6, highestOneBit gives 4,
        // which differs, so it is refused, while 64 passes. A power-of-two size makes size - 1 an
        // all-ones low mask.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(Kg.d2_2.a(size, "must be power of 2 between 2^1 and 2^30: "));
        }
        // Picks the narrowest element type. Since only powers of two get here, 256 and below give
        // byte[], 512 up to 65536 give short[], and 131072 and above give int[]. getArrayValue
        // reads the slots unsigned, so a byte slot spans 0 to 255.
        return size <= 256 ? new byte[size] : size <= 65536 ? new short[size] : new int[size];
    }

    public static final int computeFlags(N0.C_2 textLayoutResult, int i) {
        int compareTo = textLayoutResult.compareTo(N0.C_2.h);
        boolean matches = N0.y_2.a(i, 1);
        // Bit 0 of the result is set when textLayoutResult compares at or above N0.C_2.h, and bit
        // 1 when N0.y_2.a(i, 1) is true. So compareTo 5 with a match gives 3, compareTo -2 with a
        // match gives 2, compareTo 0 without a match gives 1, and a negative comparison without a
        // match gives 0.
        return (compareTo < 0 || !matches) ? compareTo >= 0 ? 1 : matches ? 2 : 0 : 3;
    }

    public static List buildBatteryInstructions(String appName) {
        // This text is assembled in stages. The builder started here is handed to Kg.h2_2.d with
        // more fragments and appName, and is passed to F6.a_2.c only inside the list entry that
        // uses it.
        StringBuilder miuiInstructions = B2.c_2.a("Power management\n\nSettings > Advanced Settings > Battery manager > Power plan is set to Performance\nDevice Settings > Advanced Settings > Battery Manager > Protected apps – ", appName, " needs to be Protected\nDevice Settings > Apps > ", appName, " > Battery > Power-intensive prompt and Keep running after screen off\nSettings > Additional Settings > Battery & Performance > Manage apps’ battery usage and here:\nSwitch Power Saving Modes to Off\nChoose the next options: Saving Power in The Background > Choose apps > ");
        Kg.h2_2.d(miuiInstructions, appName, " > Background Settings > No restrictions\n\nApp battery saver\n\nSecurity > Battery > App Battery Saver > ", appName, " > No restriction\n\nAfter changing your device settings, please restart ");
        // The entries are returned in a fixed order through Id.s_2.k. The first is a placeholder
        // label with empty text, and each of the others pairs a device label with steps that
        // insert appName wherever the app must be found or restarted. Every text gets its own
        // SpannableStringBuilder, so spans added to one entry do not reach the others.
        return Id.s_2.k(new HelpItem[]{new HelpItem("Select...", new SpannableStringBuilder("")), new HelpItem("EMUI 6+", new SpannableStringBuilder(E6.E_2.e(B2.c_2.a("• Phone settings > Advanced Settings > Battery manager > Power plan is set to Performance\n• Phone Settings > Advanced Settings > Battery Manager > Protected apps – check for ", appName, " as Protected\n• Phone Settings > Apps > ", appName, " > Battery > Power-intensive prompt [x] and Keep running after screen off [x]\n• Phone settings > Apps > Advanced (At the bottom) > Ignore optimisations > Press Allowed > All apps > Find "), appName, " from the list and set to Allow\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Huawei P9 Plus", new SpannableStringBuilder(N0_2.b("Phone settings > Apps > Settings > Special access > Ignore battery optimisation > select allow for ", appName, ".\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Huawei P20", new SpannableStringBuilder(N0_2.b("Phone settings > Battery > App launch and then set ", appName, " to “Manage manually” and make sure everything is turned on.\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Huawei P20 Lite", new SpannableStringBuilder(N0_2.b("Phone settings > Battery > App launch and then set ", appName, " to “Manage manually” and make sure everything is turned on.\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Huawei Mate 10", new SpannableStringBuilder(N0_2.b("Phone settings > Battery > App launch and then set ", appName, " to “Manage manually” and make sure everything is turned on.\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Huawei Honor 9 Lite", new SpannableStringBuilder(N0_2.b("Phone settings > Battery > Launch and then set ", appName, " to “Manage manually” and make sure everything is turned on.\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Huawei Mate 9 Pro", new SpannableStringBuilder(N0_2.b("Phone settings > Battery > Launch and then set ", appName, " to “Manage manually” and make sure everything is turned on.\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Galaxy S9 / S10", new SpannableStringBuilder(D.e_2.a("Sleeping apps menu is the sniper’s nest for Samsung’s app killing policies. Make sure to follow the instructions very carefully to prevent the apps from being killed.\n\n• Start Device care from phone settings\n• Tap Battery\n• Tap the 3-dot menu > Settings\n• Disable all toggles (except Notifications)\n• Tap Sleeping apps\n• Wake up all the apps using the trashcan icon\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Galaxy S8", new SpannableStringBuilder(F6.a_2.c(B2.c_2.a("With the introduction of their flagship Galaxy S8 (and with some earlier experiments), Samsung has introduced a flawed attempt at prolonging battery life called App power monitor.\n\n• Open the Settings > Device maintenance > Battery\n• Select ", appName, " from bottom and then tap big Save power button.\n• Apps that are sleeping will appear in the Sleeping apps\n• Scrolling further — all the way to the very bottom — and you’ll find Unmonitored apps.\n• When inside the Unmonitored apps menu, you can tap the 3-dot menu.\n• Add ", appName, " to the list\n\nAfter changing your device settings, please restart "), appName, "'s service!"))), new HelpItem("Other Samsung", new SpannableStringBuilder(N0_2.b("Phone settings > Applications > select three dot menu (top right corner) > Special Access > Optimize Battery usage > Find ", appName, " on the list and make sure that it is not selected.\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("One Plus", new SpannableStringBuilder(N0_2.b("Battery optimization\n\nSystem settings > Battery > Battery optimization, switch to ‘All apps’ in top right menu > ", appName, " > Don’t optimize\n\nRecent apps clearing behaviour\n\nSystem settings > Advanced > Recent apps management > Enable Normal clear\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("One Plus 6 and above", new SpannableStringBuilder(D.e_2.a("Deep optimization\nSystem settings > Battery > Battery optimization > (three dots) > Advanced optimization > Don’t optimize\nRecent apps clearing behaviour\nSystem settings > Advanced > Recent apps management > Enable Normal clear\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("MIUI 10 and above", new SpannableStringBuilder(F6.a_2.c(miuiInstructions, appName, "'s service!"))), new HelpItem("Meizu", new SpannableStringBuilder(F6.a_2.c(B2.c_2.a("Device Settings > Advanced Settings > Battery manager > Power plan set to Performance\nDevice Settings > Advanced Settings > Battery Manager > Protected apps – set ", appName, " as Protected\nEnable Device Settings > Apps > ", appName, " > Battery > Power-intensive prompt and Keep running after screen off\n\nAfter changing your device settings, please restart "), appName, "'s service!"))), new HelpItem("Asus", new SpannableStringBuilder(D.e_2.a("Open app Power Master\n\nPower Manager > Mobile Manager > Settings > Uncheck: Clean up in suspend and Auto-deny apps from auto starting.\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Lenovo P2", new SpannableStringBuilder(D.e_2.a("Open Settings\nEnable the padlock icon at an app in the right top corner in the overview of running apps\n\nAfter changing your device settings, please restart ", appName, "'s service!"))), new HelpItem("Oppo F1S", new SpannableStringBuilder(D.e_2.a("Pin your app to the recent apps screen\nEnable your app in the app list inside the security app’s “startup manager” and “floating app list”\nTurn off battery optimizations\n\nAfter changing your device settings, please restart ", appName, "'s service!")))});
    }

    public static int mergeBits(int value, int newBits, int mask) {
        // Keeps the bits of value outside mask and takes the bits of newBits inside it: value
        // 0xAB, newBits 0x05 and mask 0x0F give 0xA5.
        return (value & (~mask)) | (newBits & mask);
    }

    // Unlinks the entry matching the key (and the value, if values are given) from its bucket chain; returns its index or -1.
    public static int findHashEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // The hash is split by mask. The low bits pick the bucket, and the high bits are stored in
        // each entry word, so most mismatches are rejected before any key is compared.
        int hash = De.r0_2.f(key);
        int tableIndex = hash & mask;
        int next = getArrayValue(tableIndex, table);
        // Table slots and entry links are 1-based, so 0 marks an empty bucket or the end of a
        // chain, and entry n is stored as n + 1.
        if (next == 0) {
            return -1;
        }
        int hashMask = ~mask;
        // With mask 7 and hash 0x2B, the bucket is 3 and hashPrefix is 0x28. An entry word of 0x2D
        // then carries prefix 0x28 and links to slot value 5, which is entry 4.
        int hashPrefix = hash & hashMask;
        int previous = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // A candidate must match hashPrefix and pass Q7.h_2.c on the keys. The values are also
            // checked with Q7.h_2.c, but only when values is non-null; a null values array matches
            // on key alone.
            if ((entry & hashMask) == hashPrefix && Q7.h_2.c(key, keys[entryIndex]) && (values == null || Q7.h_2.c(value, values[entryIndex]))) {
                int newNext = entry & mask;
                // Removing the bucket's first entry rewrites the table slot. Any later entry is
                // dropped by giving its predecessor the removed entry's link. The removed entry's
                // own word and key stay in the arrays.
                if (previous == -1) {
                    setArrayValue(tableIndex, newNext, table);
                    return entryIndex;
                }
                // mergeBits replaces only the link bits, so the predecessor keeps its stored hash
                // prefix.
                entries[previous] = mergeBits(entries[previous], newNext, mask);
                return entryIndex;
            }
            int chainNext = entry & mask;
            // A zero link means the chain holds no match, so -1 is returned and nothing is
            // changed.
            if (chainNext == 0) {
                return -1;
            }
            // previous records the 0-based index of the entry just rejected. It is the one whose
            // link must change if the next entry matches.
            previous = next - 1;
            next = chainNext;
        }
    }

    public static int getArrayValue(int index, Object table) {
        // Byte and short slots are masked with 255 and 65535 so they read unsigned: a stored
        // (byte) 200 reads back as 200, not -56. Any table that is neither byte[] nor short[] is
        // cast to int[], so a table of another type fails with ClassCastException.
        return table instanceof byte[] ? ((byte[]) table)[index] & 255 : table instanceof short[] ? ((short[]) table)[index] & 65535 : ((int[]) table)[index];
    }

    public static void setArrayValue(int index, int value, Object table) {
        // The cast keeps only the low 8 or 16 bits. Values up to 255 or 65535 therefore round-trip
        // through getArrayValue, and larger ones are truncated.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}
