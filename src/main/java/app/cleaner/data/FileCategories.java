package app.cleaner.data;

import app.cleaner.files.ChatDirection;
import app.cleaner.files.MediaType;

import java.io.File;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FileCategories {
    public static File storageDir;
    public static final Map<MediaType, String> mediaCategories;
    public static final Map<String, MediaType> whatsappMediaCategories;
    public static final Map<MediaType, String> whatsappLabeledCategories;
    public static final Map<ChatDirection, String> directionCategories;
    public static final Map<String, ChatDirection> directionLabels;
    public static final Map<String, MediaType> galleryCategories;


    static {
        // Eight entries in type-first order. Only this set includes MediaType.OTHER ("Others").
        // The label-first gallery set below omits it.
        Pair[] categoryArr = new Pair[8];
        categoryArr[0] = new Pair(MediaType.IMAGE, "Images");
        categoryArr[1] = new Pair(MediaType.DOCUMENT, "Documents");
        categoryArr[2] = new Pair(MediaType.VIDEO, "Video");
        categoryArr[3] = new Pair(MediaType.VOICE, "Voice Notes");
        categoryArr[4] = new Pair(MediaType.WALLPAPER, "WallPaper");
        categoryArr[5] = new Pair(MediaType.GIF, "Gifs");
        categoryArr[6] = new Pair(MediaType.AUDIO, "Audio");
        categoryArr[7] = new Pair(MediaType.OTHER, "Others");
        mediaCategories = MapsKt.mapOf(categoryArr);
        // Label-first entries using WhatsApp folder-style names. whatsappLabeledCategories holds
        // the same pairs in type-first order, so change both sets together.
        Pair[] categoryArr2 = new Pair[7];
        categoryArr2[0] = new Pair("WhatsApp Images", MediaType.IMAGE);
        categoryArr2[1] = new Pair("WhatsApp Documents", MediaType.DOCUMENT);
        categoryArr2[2] = new Pair("WhatsApp Video", MediaType.VIDEO);
        categoryArr2[3] = new Pair("WhatsApp Voice Notes", MediaType.VOICE);
        // WallPaper takes no WhatsApp prefix, here or in the matching type-first set.
        categoryArr2[4] = new Pair("WallPaper", MediaType.WALLPAPER);
        categoryArr2[5] = new Pair("WhatsApp Animated Gifs", MediaType.GIF);
        categoryArr2[6] = new Pair("WhatsApp Audio", MediaType.AUDIO);
        whatsappMediaCategories = MapsKt.mapOf(categoryArr2);
        Pair[] categoryArr3 = new Pair[7];
        categoryArr3[0] = new Pair(MediaType.IMAGE, "WhatsApp Images");
        categoryArr3[1] = new Pair(MediaType.DOCUMENT, "WhatsApp Documents");
        categoryArr3[2] = new Pair(MediaType.VIDEO, "WhatsApp Video");
        categoryArr3[3] = new Pair(MediaType.VOICE, "WhatsApp Voice Notes");
        categoryArr3[4] = new Pair(MediaType.WALLPAPER, "WallPaper");
        categoryArr3[5] = new Pair(MediaType.GIF, "WhatsApp Animated Gifs");
        categoryArr3[6] = new Pair(MediaType.AUDIO, "WhatsApp Audio");
        whatsappLabeledCategories = MapsKt.mapOf(categoryArr3);
        Pair[] categoryArr4 = new Pair[7];
        // Label-first counterpart of mediaCategories, with the same seven labels but no OTHER
        // entry.
        categoryArr4[0] = new Pair("Images", MediaType.IMAGE);
        categoryArr4[1] = new Pair("Documents", MediaType.DOCUMENT);
        categoryArr4[2] = new Pair("Video", MediaType.VIDEO);
        categoryArr4[3] = new Pair("Voice Notes", MediaType.VOICE);
        categoryArr4[4] = new Pair("WallPaper", MediaType.WALLPAPER);
        categoryArr4[5] = new Pair("Gifs", MediaType.GIF);
        categoryArr4[6] = new Pair("Audio", MediaType.AUDIO);
        galleryCategories = MapsKt.mapOf(categoryArr4);
        // Both direction sets use the same "Received" and "Sent" labels. Keep them matching when
        // either set changes.
        Pair[] categoryArr5 = new Pair[2];
        categoryArr5[0] = new Pair(
        		ChatDirection.RECEIVED, "Received");
        categoryArr5[1] = new Pair(ChatDirection.SENT, "Sent");
        directionCategories = MapsKt.mapOf(categoryArr5);
        Pair[] categoryArr6 = new Pair[2];
        categoryArr6[0] = new Pair("Received", ChatDirection.RECEIVED);
        categoryArr6[1] = new Pair("Sent", ChatDirection.SENT);
        directionLabels = MapsKt.mapOf(categoryArr6);
    }
}
