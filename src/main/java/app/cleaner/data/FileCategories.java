/*
 * Static lookup tables, filled once in the static initializer, translate media types and chat
 * directions into text labels and back again. Each forward map (enum to label) has a separate
 * reverse map (label to enum). Kotlin's mapOf keeps the pairs in array order, and a repeated key
 * keeps its last value. storageDir is the only non-final field, and this class never assigns it.
 */
package app.cleaner.data;

import app.cleaner.files.ChatDirection;
import app.cleaner.files.MediaType;

import java.io.File;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FileCategories {
    /**
     * Mutable and shared by every caller. It stays null until something outside this class sets
     * it.
     */
    public static File storageDir;
    /**
     * The only table with an OTHER entry. The other media tables give null for OTHER.
     */
    public static final Map<MediaType, String> mediaCategories;
    /**
     * Reverse of whatsappLabeledCategories. WALLPAPER is stored under the plain "WallPaper" label,
     * with no WhatsApp prefix.
     */
    public static final Map<String, MediaType> whatsappMediaCategories;
    public static final Map<MediaType, String> whatsappLabeledCategories;
    public static final Map<ChatDirection, String> directionCategories;
    public static final Map<String, ChatDirection> directionLabels;
    /**
     * Reverse of mediaCategories with OTHER left out, so "Others" is not a key.
     */
    public static final Map<String, MediaType> galleryCategories;


    static {
        // Each array's length must equal the number of slots filled below it. A new MediaType
        // needs entries in every table where it should resolve.
        Pair[] mediaPairs = new Pair[8];
        mediaPairs[0] = new Pair(MediaType.IMAGE, "Images");
        mediaPairs[1] = new Pair(MediaType.DOCUMENT, "Documents");
        mediaPairs[2] = new Pair(MediaType.VIDEO, "Video");
        mediaPairs[3] = new Pair(MediaType.VOICE, "Voice Notes");
        mediaPairs[4] = new Pair(MediaType.WALLPAPER, "WallPaper");
        mediaPairs[5] = new Pair(MediaType.GIF, "Gifs");
        mediaPairs[6] = new Pair(MediaType.AUDIO, "Audio");
        mediaPairs[7] = new Pair(MediaType.OTHER, "Others");
        mediaCategories = MapsKt.mapOf(mediaPairs);
        Pair[] whatsappMediaPairs = new Pair[7];
        whatsappMediaPairs[0] = new Pair("WhatsApp Images", MediaType.IMAGE);
        whatsappMediaPairs[1] = new Pair("WhatsApp Documents", MediaType.DOCUMENT);
        whatsappMediaPairs[2] = new Pair("WhatsApp Video", MediaType.VIDEO);
        whatsappMediaPairs[3] = new Pair("WhatsApp Voice Notes", MediaType.VOICE);
        whatsappMediaPairs[4] = new Pair("WallPaper", MediaType.WALLPAPER);
        whatsappMediaPairs[5] = new Pair("WhatsApp Animated Gifs", MediaType.GIF);
        whatsappMediaPairs[6] = new Pair("WhatsApp Audio", MediaType.AUDIO);
        whatsappMediaCategories = MapsKt.mapOf(whatsappMediaPairs);
        Pair[] whatsappLabeledPairs = new Pair[7];
        whatsappLabeledPairs[0] = new Pair(MediaType.IMAGE, "WhatsApp Images");
        whatsappLabeledPairs[1] = new Pair(MediaType.DOCUMENT, "WhatsApp Documents");
        whatsappLabeledPairs[2] = new Pair(MediaType.VIDEO, "WhatsApp Video");
        whatsappLabeledPairs[3] = new Pair(MediaType.VOICE, "WhatsApp Voice Notes");
        whatsappLabeledPairs[4] = new Pair(MediaType.WALLPAPER, "WallPaper");
        whatsappLabeledPairs[5] = new Pair(MediaType.GIF, "WhatsApp Animated Gifs");
        whatsappLabeledPairs[6] = new Pair(MediaType.AUDIO, "WhatsApp Audio");
        whatsappLabeledCategories = MapsKt.mapOf(whatsappLabeledPairs);
        Pair[] galleryPairs = new Pair[7];
        galleryPairs[0] = new Pair("Images", MediaType.IMAGE);
        galleryPairs[1] = new Pair("Documents", MediaType.DOCUMENT);
        galleryPairs[2] = new Pair("Video", MediaType.VIDEO);
        galleryPairs[3] = new Pair("Voice Notes", MediaType.VOICE);
        galleryPairs[4] = new Pair("WallPaper", MediaType.WALLPAPER);
        galleryPairs[5] = new Pair("Gifs", MediaType.GIF);
        galleryPairs[6] = new Pair("Audio", MediaType.AUDIO);
        galleryCategories = MapsKt.mapOf(galleryPairs);
        // directionCategories and directionLabels are exact inverses. A change to a label has to
        // be made in both.
        Pair[] directionPairs = new Pair[2];
        directionPairs[0] = new Pair(
        		ChatDirection.RECEIVED, "Received");
        directionPairs[1] = new Pair(ChatDirection.SENT, "Sent");
        directionCategories = MapsKt.mapOf(directionPairs);
        Pair[] directionLabelPairs = new Pair[2];
        directionLabelPairs[0] = new Pair("Received", ChatDirection.RECEIVED);
        directionLabelPairs[1] = new Pair("Sent", ChatDirection.SENT);
        directionLabels = MapsKt.mapOf(directionLabelPairs);
    }
}
