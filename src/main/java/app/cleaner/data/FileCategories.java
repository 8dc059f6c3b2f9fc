package app.cleaner.data;

import app.cleaner.files.ChatDirection;
import app.cleaner.files.MediaType;

import core.CategoryEntry;

import util.CategoryUtils;

import java.io.File;

public final class FileCategories {
    public static File storageDir;
    public static final Object mediaCategories;
    public static final Object whatsappMediaCategories;
    public static final Object whatsappLabeledCategories;
    public static final Object directionCategories;
    public static final Object directionLabels;
    public static final Object galleryCategories;


    static {
        // Eight entries in type-first order. Only this set includes MediaType.OTHER ("Others").
        // The label-first gallery set below omits it.
        CategoryEntry[] categoryArr = new CategoryEntry[8];
        categoryArr[0] = new CategoryEntry(MediaType.IMAGE, "Images");
        categoryArr[1] = new CategoryEntry(MediaType.DOCUMENT, "Documents");
        categoryArr[2] = new CategoryEntry(MediaType.VIDEO, "Video");
        categoryArr[3] = new CategoryEntry(MediaType.VOICE, "Voice Notes");
        categoryArr[4] = new CategoryEntry(MediaType.WALLPAPER, "WallPaper");
        categoryArr[5] = new CategoryEntry(MediaType.GIF, "Gifs");
        categoryArr[6] = new CategoryEntry(MediaType.AUDIO, "Audio");
        categoryArr[7] = new CategoryEntry(MediaType.OTHER, "Others");
        mediaCategories = CategoryUtils.mapOf(categoryArr);
        // Label-first entries using WhatsApp folder-style names. whatsappLabeledCategories holds
        // the same pairs in type-first order, so change both sets together.
        CategoryEntry[] categoryArr2 = new CategoryEntry[7];
        categoryArr2[0] = new CategoryEntry("WhatsApp Images", MediaType.IMAGE);
        categoryArr2[1] = new CategoryEntry("WhatsApp Documents", MediaType.DOCUMENT);
        categoryArr2[2] = new CategoryEntry("WhatsApp Video", MediaType.VIDEO);
        categoryArr2[3] = new CategoryEntry("WhatsApp Voice Notes", MediaType.VOICE);
        // WallPaper takes no WhatsApp prefix, here or in the matching type-first set.
        categoryArr2[4] = new CategoryEntry("WallPaper", MediaType.WALLPAPER);
        categoryArr2[5] = new CategoryEntry("WhatsApp Animated Gifs", MediaType.GIF);
        categoryArr2[6] = new CategoryEntry("WhatsApp Audio", MediaType.AUDIO);
        whatsappMediaCategories = CategoryUtils.mapOf(categoryArr2);
        CategoryEntry[] categoryArr3 = new CategoryEntry[7];
        categoryArr3[0] = new CategoryEntry(MediaType.IMAGE, "WhatsApp Images");
        categoryArr3[1] = new CategoryEntry(MediaType.DOCUMENT, "WhatsApp Documents");
        categoryArr3[2] = new CategoryEntry(MediaType.VIDEO, "WhatsApp Video");
        categoryArr3[3] = new CategoryEntry(MediaType.VOICE, "WhatsApp Voice Notes");
        categoryArr3[4] = new CategoryEntry(MediaType.WALLPAPER, "WallPaper");
        categoryArr3[5] = new CategoryEntry(MediaType.GIF, "WhatsApp Animated Gifs");
        categoryArr3[6] = new CategoryEntry(MediaType.AUDIO, "WhatsApp Audio");
        whatsappLabeledCategories = CategoryUtils.mapOf(categoryArr3);
        CategoryEntry[] categoryArr4 = new CategoryEntry[7];
        // Label-first counterpart of mediaCategories, with the same seven labels but no OTHER
        // entry.
        categoryArr4[0] = new CategoryEntry("Images", MediaType.IMAGE);
        categoryArr4[1] = new CategoryEntry("Documents", MediaType.DOCUMENT);
        categoryArr4[2] = new CategoryEntry("Video", MediaType.VIDEO);
        categoryArr4[3] = new CategoryEntry("Voice Notes", MediaType.VOICE);
        categoryArr4[4] = new CategoryEntry("WallPaper", MediaType.WALLPAPER);
        categoryArr4[5] = new CategoryEntry("Gifs", MediaType.GIF);
        categoryArr4[6] = new CategoryEntry("Audio", MediaType.AUDIO);
        galleryCategories = CategoryUtils.mapOf(categoryArr4);
        // Both direction sets use the same "Received" and "Sent" labels. Keep them matching when
        // either set changes.
        CategoryEntry[] categoryArr5 = new CategoryEntry[2];
        categoryArr5[0] = new CategoryEntry(
        		ChatDirection.RECEIVED, "Received");
        categoryArr5[1] = new CategoryEntry(ChatDirection.SENT, "Sent");
        directionCategories = CategoryUtils.mapOf(categoryArr5);
        CategoryEntry[] categoryArr6 = new CategoryEntry[2];
        categoryArr6[0] = new CategoryEntry("Received", ChatDirection.RECEIVED);
        categoryArr6[1] = new CategoryEntry("Sent", ChatDirection.SENT);
        directionLabels = CategoryUtils.mapOf(categoryArr6);
    }
}
