/*
 * Holds fixed lookup tables for filing media into per-category folders and for matching localized
 * message text. The storage root, the category folder names, the source-folder-to-category map and
 * the per-category extension lists describe where files go and how a file is classed. The
 * remaining maps are keyed by locale tag strings and return display text for each locale. Every
 * value is built once, during class initialization, and there are no methods, so callers only read
 * these maps. Iteration over each map follows the order the pairs are listed in, because the
 * Kotlin `mapOf` call keeps that order.
 */
package app.media;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.model.MediaCategory;

/**
 * A final class made up only of static fields; `savedMediaDir` calls
 * `Environment.getExternalStorageDirectory()` once, when the class loads, and `File` resolves the
 * leading-slash child under that root rather than at the filesystem root. `mediaFolderNames` has
 * all ten categories, including OTHER. `whatsAppFolderNames` has nine, with no OTHER key, so
 * looking up any unlisted folder name returns null. In `mediaExtensions`, DOCUMENT and OTHER get
 * empty lists, and extensions are lowercase with no dot. The lists overlap: "png" appears under
 * IMAGE, WALLPAPER and PROFILE_PHOTO, and "mp4" under VIDEO and GIF, so an extension alone never
 * picks a single category.
 */
public final class MediaConstants {

    // storage
    public static final File savedMediaDir =
            new File(Environment.getExternalStorageDirectory(),
                    "/Saved_Media");

    // folder lists

    public static final Map<MediaCategory, String> mediaFolderNames =
            MapsKt.mapOf(
                    new Pair[]{
                            new Pair<MediaCategory, String>(
                                    MediaCategory.IMAGE, "Images"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.DOCUMENT, "Documents"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.VIDEO, "Video"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.STICKER, "Stickers"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.VOICE, "Voice Notes"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.WALLPAPER, "WallPaper"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.GIF, "Gifs"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.AUDIO, "Audio"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.PROFILE_PHOTO, "Profile Photos"),
                            new Pair<MediaCategory, String>(
                                    MediaCategory.OTHER, "Others"),
                    });

    // WhatsApp media folder name -> category
    public static final Map<String, MediaCategory> whatsAppFolderNames =
            MapsKt.mapOf(
                    new Pair[]{
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Images", MediaCategory.IMAGE),
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Documents", MediaCategory.DOCUMENT),
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Video", MediaCategory.VIDEO),
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Stickers", MediaCategory.STICKER),
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Voice Notes", MediaCategory.VOICE),
                            new Pair<String, MediaCategory>(
                                    "WallPaper", MediaCategory.WALLPAPER),
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Animated Gifs", MediaCategory.GIF),
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Audio", MediaCategory.AUDIO),
                            new Pair<String, MediaCategory>(
                                    "WhatsApp Profile Photos", MediaCategory.PROFILE_PHOTO),
                    });

    // extension maps

    public static final Map<MediaCategory, List<String>> mediaExtensions =
            MapsKt.mapOf(
                    new Pair[]{
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.IMAGE,
                                    CollectionsKt.listOf(
                                            new String[]{"jpg", "jpeg", "png"})),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.DOCUMENT,
                                    CollectionsKt.<String>emptyList()),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.VIDEO,
                                    CollectionsKt.listOf("mp4")),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.STICKER,
                                    CollectionsKt.listOf("webp")),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.VOICE,
                                    CollectionsKt.listOf(
                                            new String[]{"mp3", "amr", "opus", "m4a"})),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.WALLPAPER,
                                    CollectionsKt.listOf(
                                            new String[]{"jpg", "jpeg", "png"})),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.GIF,
                                    CollectionsKt.listOf("mp4")),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.AUDIO,
                                    CollectionsKt.listOf(
                                            new String[]{"mp3", "amr", "opus", "m4a"})),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.PROFILE_PHOTO,
                                    CollectionsKt.listOf(
                                            new String[]{"jpg", "jpeg", "png"})),
                            new Pair<MediaCategory, List<String>>(
                                    MediaCategory.OTHER,
                                    CollectionsKt.<String>emptyList()),
                    });

    // content message lists, keyed by locale

    public static final Map<String, String> deletedMessageTexts =
            MapsKt.mapOf(
                    new Pair[]{
                            new Pair<String, String>("af", "Hierdie boodskap was uitgevee"),
                            new Pair<String, String>("am", "This message was deleted"),
                            new Pair<String, String>("ar", "\u062a\u0645 \u062d\u0630\u0641 \u0647\u0630\u0647 \u0627\u0644\u0631\u0633\u0627\u0644\u0629"),
                            new Pair<String, String>("az", "Bu mesaj silindi"),
                            new Pair<String, String>("az_AZ", "Bu mesaj silindi"),
                            new Pair<String, String>("b+sr+Latn", "This message was deleted"),
                            new Pair<String, String>("be", "This message was deleted"),
                            new Pair<String, String>("be_BY", "This message was deleted"),
                            new Pair<String, String>("bg", "\u0421\u044a\u043e\u0431\u0449\u0435\u043d\u0438\u0435\u0442\u043e \u0431\u0435\u0448\u0435 \u0438\u0437\u0442\u0440\u0438\u0442\u043e"),
                            new Pair<String, String>("bn", "\u098f\u0987 \u09ae\u09c7\u09b8\u09c7\u099c\u099f\u09bf \u09ae\u09c1\u099b\u09c7 \u09ab\u09c7\u09b2\u09be \u09b9\u09df\u09c7\u099b\u09c7"),
                            new Pair<String, String>("bn_BD", "\u098f\u0987 \u09ae\u09c7\u09b8\u09c7\u099c\u099f\u09bf \u09ae\u09c1\u099b\u09c7 \u09ab\u09c7\u09b2\u09be \u09b9\u09df\u09c7\u099b\u09c7"),
                            new Pair<String, String>("bs", "This message was deleted"),
                            new Pair<String, String>("bs_BA", "This message was deleted"),
                            new Pair<String, String>("ca", "Aquest missatge està eliminat"),
                            new Pair<String, String>("cs", "Tato zpráva byla odstraněna."),
                            new Pair<String, String>("da", "Denne besked blev slettet."),
                            new Pair<String, String>("de", "Diese Nachricht wurde gelöscht."),
                            new Pair<String, String>("el", "\u0391\u03c5\u03c4\u03cc \u03c4\u03bf \u03bc\u03ae\u03bd\u03c5\u03bc\u03b1 \u03b4\u03b9\u03b1\u03b3\u03c1\u03ac\u03c6\u03b7\u03ba\u03b5"),
                            new Pair<String, String>("en", "This message was deleted"),
                            new Pair<String, String>("en_AU", "This message was deleted"),
                            new Pair<String, String>("en_CA", "This message was deleted"),
                            new Pair<String, String>("en_GB", "This message was deleted"),
                            new Pair<String, String>("en_IN", "This message was deleted"),
                            new Pair<String, String>("es", "Este mensaje fue eliminado"),
                            new Pair<String, String>("es_US", "Este mensaje fue eliminado"),
                            new Pair<String, String>("et", "See sõnum on kustutatud"),
                            new Pair<String, String>("et_EE", "See sõnum on kustutatud"),
                            new Pair<String, String>("eu", "This message was deleted"),
                            new Pair<String, String>("eu_ES", "This message was deleted"),
                            new Pair<String, String>("fa", "\u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0628\u0631\u0627\u06cc \u0647\u0645\u0647 \u062d\u0630\u0641 \u0634\u062f"),
                            new Pair<String, String>("fi", "Tämä viesti poistettiin."),
                            new Pair<String, String>("fr", "Ce message a été supprimé."),
                            new Pair<String, String>("fr_CA", "Ce message a été supprimé."),
                            new Pair<String, String>("gl", "This message was deleted"),
                            new Pair<String, String>("gl_ES", "This message was deleted"),
                            new Pair<String, String>("gu", "\u0a86 \u0aae\u0ac7\u0ab8\u0ac7\u0a9c \u0aa1\u0abf\u0ab2\u0ac0\u0a9f \u0a95\u0ab0\u0abe\u0aaf\u0acb"),
                            new Pair<String, String>("gu_IN", "\u0a86 \u0aae\u0ac7\u0ab8\u0ac7\u0a9c \u0aa1\u0abf\u0ab2\u0ac0\u0a9f \u0a95\u0ab0\u0abe\u0aaf\u0acb"),
                            new Pair<String, String>("he", "\u05d4\u05d5\u05d3\u05e2\u05d4 \u05d6\u05d5 \u05e0\u05de\u05d7\u05e7\u05d4"),
                            new Pair<String, String>("hi", "\u092f\u0939 \u0938\u0902\u0926\u0947\u0936 \u092e\u093f\u091f\u093e\u092f\u093e \u0917\u092f\u093e"),
                            new Pair<String, String>("hr", "Ova poruka je izbrisana"),
                            new Pair<String, String>("hu", "Ez az üzenet törlésre került"),
                            new Pair<String, String>("hy", "This message was deleted"),
                            new Pair<String, String>("hy_AM", "This message was deleted"),
                            new Pair<String, String>("id", "Pesan ini telah dihapus"),
                            new Pair<String, String>("in", "Pesan ini telah dihapus"),
                            new Pair<String, String>("is", "This message was deleted"),
                            new Pair<String, String>("is_IS", "This message was deleted"),
                            new Pair<String, String>("it", "Questo messaggio è stato eliminato"),
                            new Pair<String, String>("iw", "\u05d4\u05d5\u05d3\u05e2\u05d4 \u05d6\u05d5 \u05e0\u05de\u05d7\u05e7\u05d4"),
                            new Pair<String, String>("ja", "\u3053\u306e\u30e1\u30c3\u30bb\u30fc\u30b8\u306f\u524a\u9664\u3055\u308c\u307e\u3057\u305f"),
                            new Pair<String, String>("ka", "This message was deleted"),
                            new Pair<String, String>("ka_GE", "This message was deleted"),
                            new Pair<String, String>("kk", "\u0411\u04b1\u043b \u0445\u0430\u0442 \u0436\u043e\u0439\u044b\u043b\u0434\u044b"),
                            new Pair<String, String>("kk_KZ", "\u0411\u04b1\u043b \u0445\u0430\u0442 \u0436\u043e\u0439\u044b\u043b\u0434\u044b"),
                            new Pair<String, String>("km", "This message was deleted"),
                            new Pair<String, String>("km_KH", "This message was deleted"),
                            new Pair<String, String>("kn", "\u0c88 \u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0cb5\u0cc1 \u0c85\u0cb3\u0cbf\u0cb8\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cbf\u0ca6\u0cc6"),
                            new Pair<String, String>("kn_IN", "\u0c88 \u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0cb5\u0cc1 \u0c85\u0cb3\u0cbf\u0cb8\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cbf\u0ca6\u0cc6"),
                            new Pair<String, String>("ko", "\uc774 \uba54\uc2dc\uc9c0\ub294 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4"),
                            new Pair<String, String>("ky", "This message was deleted"),
                            new Pair<String, String>("ky_KG", "This message was deleted"),
                            new Pair<String, String>("lo", "This message was deleted"),
                            new Pair<String, String>("lo_LA", "This message was deleted"),
                            new Pair<String, String>("lt", "Ši žinutė buvo ištrinta"),
                            new Pair<String, String>("lv", "Šī ziņa tika izdzēsta"),
                            new Pair<String, String>("mk", "\u041e\u0432\u0430\u0430 \u043f\u043e\u0440\u0430\u043a\u0430 \u0431\u0435\u0448\u0435 \u0438\u0437\u0431\u0440\u0438\u0448\u0430\u043d\u0430"),
                            new Pair<String, String>("mk_MK", "\u041e\u0432\u0430\u0430 \u043f\u043e\u0440\u0430\u043a\u0430 \u0431\u0435\u0448\u0435 \u0438\u0437\u0431\u0440\u0438\u0448\u0430\u043d\u0430"),
                            new Pair<String, String>("ml", "\u0d08 \u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d02 \u0d28\u0d40\u0d15\u0d4d\u0d15\u0d02 \u0d1a\u0d46\u0d2f\u0d4d\u0d24\u0d24\u0d3e\u0d23\u0d4d"),
                            new Pair<String, String>("ml_IN", "\u0d08 \u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d02 \u0d28\u0d40\u0d15\u0d4d\u0d15\u0d02 \u0d1a\u0d46\u0d2f\u0d4d\u0d24\u0d24\u0d3e\u0d23\u0d4d"),
                            new Pair<String, String>("mn", "This message was deleted"),
                            new Pair<String, String>("mn_MN", "This message was deleted"),
                            new Pair<String, String>("mr", "\u0939\u093e \u0938\u0902\u0926\u0947\u0936 \u0939\u091f\u0935\u093f\u0923\u094d\u092f\u093e\u0924 \u0906\u0932\u093e."),
                            new Pair<String, String>("mr_IN", "\u0939\u093e \u0938\u0902\u0926\u0947\u0936 \u0939\u091f\u0935\u093f\u0923\u094d\u092f\u093e\u0924 \u0906\u0932\u093e."),
                            new Pair<String, String>("ms", "Mesej ini telah dipadam"),
                            new Pair<String, String>("ms_MY", "Mesej ini telah dipadam"),
                            new Pair<String, String>("my", "This message was deleted"),
                            new Pair<String, String>("nb", "This message was deleted"),
                            new Pair<String, String>("nb_NO", "Denne meldingen ble slettet."),
                            new Pair<String, String>("nl", "Dit bericht is verwijderd"),
                            new Pair<String, String>("ne", "This message was deleted"),
                            new Pair<String, String>("ne_NP", "This message was deleted"),
                            new Pair<String, String>("pa", "\u0a07\u0a38 \u0a38\u0a41\u0a28\u0a47\u0a39\u0a47 \u0a28\u0a42\u0a70 \u0a39\u0a1f\u0a3e\u0a07\u0a06 \u0a17\u0a3f\u0a06"),
                            new Pair<String, String>("pa_IN", "\u0a07\u0a38 \u0a38\u0a41\u0a28\u0a47\u0a39\u0a47 \u0a28\u0a42\u0a70 \u0a39\u0a1f\u0a3e\u0a07\u0a06 \u0a17\u0a3f\u0a06"),
                            new Pair<String, String>("pl", "Ta wiadomość została usunięta"),
                            new Pair<String, String>("pt", "Essa mensagem foi apagada"),
                            new Pair<String, String>("pt_BR", "Essa mensagem foi apagada"),
                            new Pair<String, String>("pt_PT", "Esta mensagem foi apagada pelo remetente."),
                            new Pair<String, String>("ro", "Acest mesaj a fost șters"),
                            new Pair<String, String>("ru", "\u0414\u0430\u043d\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u0443\u0434\u0430\u043b\u0435\u043d\u043e"),
                            new Pair<String, String>("si", "This message was deleted"),
                            new Pair<String, String>("si_LK", "This message was deleted"),
                            new Pair<String, String>("sk", "Táto správa bola odstránená"),
                            new Pair<String, String>("sl", "To sporočilo je bilo izbrisano"),
                            new Pair<String, String>("sq", "Ky mesazh është fshirë"),
                            new Pair<String, String>("sq_AL", "Ky mesazh është fshirë"),
                            new Pair<String, String>("sr", "\u041e\u0432\u0430 \u043f\u043e\u0440\u0443\u043a\u0430 \u0458\u0435 \u0438\u0437\u0431\u0440\u0438\u0441\u0430\u043d\u0430"),
                            new Pair<String, String>("sv", "Detta meddelande raderades"),
                            new Pair<String, String>("sw", "Ujumbe huu ulifutwa"),
                            new Pair<String, String>("ta", "\u0b87\u0ba4\u0bcd\u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0bc6\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1"),
                            new Pair<String, String>("ta_IN", "\u0b87\u0ba4\u0bcd\u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0bc6\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1"),
                            new Pair<String, String>("te", "\u0c08 \u0c38\u0c02\u0c26\u0c47\u0c36\u0c02 \u0c24\u0c4a\u0c32\u0c17\u0c3f\u0c02\u0c1a\u0c2c\u0c21\u0c3f\u0c02\u0c26\u0c3f"),
                            new Pair<String, String>("te_IN", "\u0c08 \u0c38\u0c02\u0c26\u0c47\u0c36\u0c02 \u0c24\u0c4a\u0c32\u0c17\u0c3f\u0c02\u0c1a\u0c2c\u0c21\u0c3f\u0c02\u0c26\u0c3f"),
                            new Pair<String, String>("th", "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e19\u0e35\u0e49\u0e44\u0e14\u0e49\u0e16\u0e39\u0e01\u0e25\u0e1a"),
                            new Pair<String, String>("tl", "Itong mensahe ay binura na"),
                            new Pair<String, String>("tr", "Bu mesaj silindi"),
                            new Pair<String, String>("uk", "\u0426\u0435 \u043f\u043e\u0432\u0456\u0434\u043e\u043c\u043b\u0435\u043d\u043d\u044f \u0431\u0443\u043b\u043e \u0432\u0438\u0434\u0430\u043b\u0435\u043d\u043e"),
                            new Pair<String, String>("ur", "\u06cc\u06c1 \u067e\u06cc\u063a\u0627\u0645 \u062d\u0630\u0641 \u06a9\u06cc\u0627 \u06af\u06cc\u0627"),
                            new Pair<String, String>("ur_PK", "\u06cc\u06c1 \u067e\u06cc\u063a\u0627\u0645 \u062d\u0630\u0641 \u06a9\u06cc\u0627 \u06af\u06cc\u0627"),
                            new Pair<String, String>("uz", "Ushbu xabar o‘chirildi"),
                            new Pair<String, String>("uz_UZ", "Ushbu xabar o‘chirildi"),
                            new Pair<String, String>("vi", "Tin nhắn này đã bị xoá"),
                            new Pair<String, String>("zh_CN", "\u6d88\u606f\u5df2\u5220\u9664"),
                            new Pair<String, String>("zh_HK", "\u6b64\u8a0a\u606f\u5df2\u522a\u9664\u3002"),
                            new Pair<String, String>("zh_SG", "\u4fe1\u606f\u5df2\u5220\u9664"),
                            new Pair<String, String>("zh_TW", "\u6b64\u8a0a\u606f\u5df2\u522a\u9664\u3002"),
                            new Pair<String, String>("zu", "This message was deleted"),
                    });

    /**
     * Keyed by the same kind of locale tags as `deletedMessageTexts`, but with fewer of them.
     * "be", "nb", "hy" and "b+sr+Latn" have a deleted-message text yet no entry here, so `get`
     * returns null for them. Keys mix bare language codes such as "en" with language_REGION tags
     * such as "en_GB". Matching is by exact string, so "en_US" finds nothing in either map. Both
     * the older and newer codes for Hebrew ("iw", "he") and Indonesian ("in", "id") are present
     * with identical values, so either form of the tag resolves.
     */
    public static final Map<String, String> messageWords =
            MapsKt.mapOf(
                    new Pair[]{
                            new Pair<String, String>("af", "boodskappe"),
                            new Pair<String, String>("am", "messages"),
                            new Pair<String, String>("ar", "\u0631\u0633\u0627\u0626\u0644"),
                            new Pair<String, String>("az", "mesaj"),
                            new Pair<String, String>("az_AZ", "mesaj"),
                            new Pair<String, String>("bg", "\u0441\u044a\u043e\u0431\u0449\u0435\u043d\u0438\u044f"),
                            new Pair<String, String>("bn", "\u09ae\u09c7\u09b8\u09c7\u099c"),
                            new Pair<String, String>("ca", "missatges"),
                            new Pair<String, String>("cs", "zpráv"),
                            new Pair<String, String>("da", "beskeder"),
                            new Pair<String, String>("de", "Nachrichten"),
                            new Pair<String, String>("el", "\u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03b1"),
                            new Pair<String, String>("en", "messages"),
                            new Pair<String, String>("es", "mensajes"),
                            new Pair<String, String>("es_US", "mensajes"),
                            new Pair<String, String>("et", "sõnumit"),
                            new Pair<String, String>("et_EE", "sõnumit"),
                            new Pair<String, String>("en_AU", "messages"),
                            new Pair<String, String>("en_CA", "messages"),
                            new Pair<String, String>("en_GB", "messages"),
                            new Pair<String, String>("en_IN", "messages"),
                            new Pair<String, String>("fi", "viestiä"),
                            new Pair<String, String>("fr", "messages"),
                            new Pair<String, String>("fr_CA", "messages"),
                            new Pair<String, String>("gu", "\u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                            new Pair<String, String>("gu_IN", "\u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                            new Pair<String, String>("he", "\u05d4\u05d5\u05d3\u05e2\u05d5\u05ea"),
                            new Pair<String, String>("hi", "\u0938\u0902\u0926\u0947\u0936"),
                            new Pair<String, String>("hr", "poruka"),
                            new Pair<String, String>("id", "pesan"),
                            new Pair<String, String>("in", "pesan"),
                            new Pair<String, String>("iw", "\u05d4\u05d5\u05d3\u05e2\u05d5\u05ea"),
                            new Pair<String, String>("it", "messaggi"),
                            new Pair<String, String>("ja", "\u30e1\u30c3\u30bb\u30fc\u30b8"),
                            new Pair<String, String>("kk", "\u0445\u0430\u0442"),
                            new Pair<String, String>("kk_KZ", "\u0445\u0430\u0442"),
                            new Pair<String, String>("kn", "\u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0c97\u0cb3\u0cc1"),
                            new Pair<String, String>("kn_IN", "\u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0c97\u0cb3\u0cc1"),
                            new Pair<String, String>("ko", "\uac1c \uba54\uc2dc\uc9c0"),
                            new Pair<String, String>("lt", "žinutės"),
                            new Pair<String, String>("lv", "ziņas"),
                            new Pair<String, String>("mk", "\u043f\u043e\u0440\u0430\u043a\u0438"),
                            new Pair<String, String>("mk_MK", "\u043f\u043e\u0440\u0430\u043a\u0438"),
                            new Pair<String, String>("ml", "\u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d19\u0d4d\u0d19\u0d7e"),
                            new Pair<String, String>("ml_IN", "\u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d19\u0d4d\u0d19\u0d7e"),
                            new Pair<String, String>("mr", "\u0938\u0902\u0926\u0947\u0936"),
                            new Pair<String, String>("mr_IN", "\u0938\u0902\u0926\u0947\u0936"),
                            new Pair<String, String>("ms", "mesej"),
                            new Pair<String, String>("ms_MY", "mesej"),
                            new Pair<String, String>("nb_NO", "meldinger"),
                            new Pair<String, String>("nl", "berichten"),
                            new Pair<String, String>("pa", "\u0a38\u0a41\u0a28\u0a47\u0a39\u0a47"),
                            new Pair<String, String>("pa_IN", "\u0a38\u0a41\u0a28\u0a47\u0a39\u0a47"),
                            new Pair<String, String>("pl", "wiadomości"),
                            new Pair<String, String>("pt", "mensagens"),
                            new Pair<String, String>("pt_BR", "mensagens"),
                            new Pair<String, String>("pt_PT", "mensagens"),
                            new Pair<String, String>("ro", "de mesaje"),
                            new Pair<String, String>("ru", "\u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438"),
                            new Pair<String, String>("sk", "správ"),
                            new Pair<String, String>("sl", "sporočil"),
                            new Pair<String, String>("sq", "mesazhe"),
                            new Pair<String, String>("sq_AL", "mesazhe"),
                            new Pair<String, String>("sr", "\u043f\u043e\u0440\u0443\u043a\u0435"),
                            new Pair<String, String>("sv", "meddelanden"),
                            new Pair<String, String>("sw", "jumbe"),
                            new Pair<String, String>("ta", "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd"),
                            new Pair<String, String>("ta_IN", "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd"),
                            new Pair<String, String>("te", "\u0c38\u0c02\u0c26\u0c47\u0c36\u0c3e\u0c32\u0c41"),
                            new Pair<String, String>("te_IN", "\u0c38\u0c02\u0c26\u0c47\u0c36\u0c3e\u0c32\u0c41"),
                            new Pair<String, String>("th", "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21"),
                            new Pair<String, String>("tr", "mesaj"),
                            new Pair<String, String>("uk", "\u043f\u043e\u0432\u0456\u0434\u043e\u043c\u043b\u0435\u043d\u044c"),
                            new Pair<String, String>("ur", "\u067e\u06cc\u063a\u0627\u0645\u0627\u062a"),
                            new Pair<String, String>("ur_PK", "\u067e\u06cc\u063a\u0627\u0645\u0627\u062a"),
                            new Pair<String, String>("uz", "ta xabar"),
                            new Pair<String, String>("uz_UZ", "ta xabar"),
                            new Pair<String, String>("vi", "tin nhắn"),
                            new Pair<String, String>("zh_CN", "\u6761\u6d88\u606f"),
                            new Pair<String, String>("zh_HK", "\u500b\u8a0a\u606f"),
                            new Pair<String, String>("zh_SG", "\u6761\u6d88\u606f"),
                            new Pair<String, String>("zh_TW", "\u500b\u8a0a\u606f"),
                            new Pair<String, String>("zu", "messages"),
                    });

    /**
     * Only fourteen locales are listed: af, am, ar, az, az_AZ, bg, bn, en with four regional
     * variants, gu and gu_IN. Most tags found in the two maps above, such as "de" or "ru",
     * therefore return null here. Any caller that combines this map with `messageWords` for the
     * same tag must allow one lookup to succeed and the other to fail. For example, "ca" has an
     * entry in `messageWords` but none here.
     */
    public static final Map<String, String> newMessageTexts =
            MapsKt.mapOf(
                    new Pair[]{
                            new Pair<String, String>("af", "nuwe boodskappe"),
                            new Pair<String, String>("am", "new messages"),
                            new Pair<String, String>("ar", "\u0631\u0633\u0627\u0626\u0644 \u062c\u062f\u064a\u062f\u0629"),
                            new Pair<String, String>("az", "yeni mesaj"),
                            new Pair<String, String>("az_AZ", "yeni mesaj"),
                            new Pair<String, String>("bg", "\u043d\u043e\u0432\u0438 \u0441\u044a\u043e\u0431\u0449\u0435\u043d\u0438\u044f"),
                            new Pair<String, String>("bn", "\u09a8\u09a4\u09c1\u09a8 \u09ae\u09c7\u09b8\u09c7\u099c"),
                            new Pair<String, String>("en", "new messages"),
                            new Pair<String, String>("en_AU", "new messages"),
                            new Pair<String, String>("en_CA", "new messages"),
                            new Pair<String, String>("en_GB", "new messages"),
                            new Pair<String, String>("en_IN", "new messages"),
                            new Pair<String, String>("gu", "\u0aa8\u0ab5\u0abe \u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                            new Pair<String, String>("gu_IN", "\u0aa8\u0ab5\u0abe \u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                    });

    /**
     * Holds five entries: "ar" with a script-specific name, and four English regional tags that
     * all share the same Latin-script name. The bare "en" key is absent, so an exact lookup with
     * "en" returns null while "en_GB" succeeds. Every other locale present in the maps above also
     * returns null here.
     */
    public static final Map<String, String> brandNames =
            MapsKt.mapOf(
                    new Pair[]{
                            new Pair<String, String>("ar", "\u0648\u0627\u062a\u0633\u0627\u0628"),
                            new Pair<String, String>("en_AU", "WhatsApp"),
                            new Pair<String, String>("en_CA", "WhatsApp"),
                            new Pair<String, String>("en_GB", "WhatsApp"),
                            new Pair<String, String>("en_IN", "WhatsApp"),
                    });
}
