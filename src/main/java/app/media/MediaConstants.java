package app.media;

import Hd.o_2;

import Id.B_2;
import Id.M_2;
import Id.s_2;

import android.os.Environment;

import java.io.File;
import java.util.List;

import app.model.MediaCategory;

public final class MediaConstants {

    // storage
    public static final File savedMediaDir =
            new File(Environment.getExternalStorageDirectory(),
                    "/Saved_Media");

    // folder lists

    public static final Object mediaFolderNames =
            M_2.m(
                    new o_2[]{
                            new o_2<MediaCategory, String>(
                                    MediaCategory.IMAGE, "Images"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.DOCUMENT, "Documents"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.VIDEO, "Video"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.STICKER, "Stickers"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.VOICE, "Voice Notes"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.WALLPAPER, "WallPaper"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.GIF, "Gifs"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.AUDIO, "Audio"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.PROFILE_PHOTO, "Profile Photos"),
                            new o_2<MediaCategory, String>(
                                    MediaCategory.OTHER, "Others"),
                    });

    // WhatsApp media folder name -> category
    public static final Object whatsAppFolderNames =
            M_2.m(
                    new o_2[]{
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Images", MediaCategory.IMAGE),
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Documents", MediaCategory.DOCUMENT),
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Video", MediaCategory.VIDEO),
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Stickers", MediaCategory.STICKER),
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Voice Notes", MediaCategory.VOICE),
                            new o_2<String, MediaCategory>(
                                    "WallPaper", MediaCategory.WALLPAPER),
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Animated Gifs", MediaCategory.GIF),
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Audio", MediaCategory.AUDIO),
                            new o_2<String, MediaCategory>(
                                    "WhatsApp Profile Photos", MediaCategory.PROFILE_PHOTO),
                    });

    // extension maps

    public static final Object mediaExtensions =
            M_2.m(
                    new o_2[]{
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.IMAGE,
                                    s_2.k(
                                            new String[]{"jpg", "jpeg", "png"})),
                            new o_2<MediaCategory, B_2>(
                                    MediaCategory.DOCUMENT,
                                    B_2.b),
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.VIDEO,
                                    s_2.j("mp4")),
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.STICKER,
                                    s_2.j("webp")),
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.VOICE,
                                    s_2.k(
                                            new String[]{"mp3", "amr", "opus", "m4a"})),
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.WALLPAPER,
                                    s_2.k(
                                            new String[]{"jpg", "jpeg", "png"})),
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.GIF,
                                    s_2.j("mp4")),
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.AUDIO,
                                    s_2.k(
                                            new String[]{"mp3", "amr", "opus", "m4a"})),
                            new o_2<MediaCategory, List<String>>(
                                    MediaCategory.PROFILE_PHOTO,
                                    s_2.k(
                                            new String[]{"jpg", "jpeg", "png"})),
                            new o_2<MediaCategory, B_2>(
                                    MediaCategory.OTHER,
                                    B_2.b),
                    });

    // content message lists, keyed by locale

    public static final Object deletedMessageTexts =
            M_2.m(
                    new o_2[]{
                            new o_2<String, String>("af", "Hierdie boodskap was uitgevee"),
                            new o_2<String, String>("am", "This message was deleted"),
                            new o_2<String, String>("ar", "\u062a\u0645 \u062d\u0630\u0641 \u0647\u0630\u0647 \u0627\u0644\u0631\u0633\u0627\u0644\u0629"),
                            new o_2<String, String>("az", "Bu mesaj silindi"),
                            new o_2<String, String>("az_AZ", "Bu mesaj silindi"),
                            new o_2<String, String>("b+sr+Latn", "This message was deleted"),
                            new o_2<String, String>("be", "This message was deleted"),
                            new o_2<String, String>("be_BY", "This message was deleted"),
                            new o_2<String, String>("bg", "\u0421\u044a\u043e\u0431\u0449\u0435\u043d\u0438\u0435\u0442\u043e \u0431\u0435\u0448\u0435 \u0438\u0437\u0442\u0440\u0438\u0442\u043e"),
                            new o_2<String, String>("bn", "\u098f\u0987 \u09ae\u09c7\u09b8\u09c7\u099c\u099f\u09bf \u09ae\u09c1\u099b\u09c7 \u09ab\u09c7\u09b2\u09be \u09b9\u09df\u09c7\u099b\u09c7"),
                            new o_2<String, String>("bn_BD", "\u098f\u0987 \u09ae\u09c7\u09b8\u09c7\u099c\u099f\u09bf \u09ae\u09c1\u099b\u09c7 \u09ab\u09c7\u09b2\u09be \u09b9\u09df\u09c7\u099b\u09c7"),
                            new o_2<String, String>("bs", "This message was deleted"),
                            new o_2<String, String>("bs_BA", "This message was deleted"),
                            new o_2<String, String>("ca", "Aquest missatge està eliminat"),
                            new o_2<String, String>("cs", "Tato zpráva byla odstraněna."),
                            new o_2<String, String>("da", "Denne besked blev slettet."),
                            new o_2<String, String>("de", "Diese Nachricht wurde gelöscht."),
                            new o_2<String, String>("el", "\u0391\u03c5\u03c4\u03cc \u03c4\u03bf \u03bc\u03ae\u03bd\u03c5\u03bc\u03b1 \u03b4\u03b9\u03b1\u03b3\u03c1\u03ac\u03c6\u03b7\u03ba\u03b5"),
                            new o_2<String, String>("en", "This message was deleted"),
                            new o_2<String, String>("en_AU", "This message was deleted"),
                            new o_2<String, String>("en_CA", "This message was deleted"),
                            new o_2<String, String>("en_GB", "This message was deleted"),
                            new o_2<String, String>("en_IN", "This message was deleted"),
                            new o_2<String, String>("es", "Este mensaje fue eliminado"),
                            new o_2<String, String>("es_US", "Este mensaje fue eliminado"),
                            new o_2<String, String>("et", "See sõnum on kustutatud"),
                            new o_2<String, String>("et_EE", "See sõnum on kustutatud"),
                            new o_2<String, String>("eu", "This message was deleted"),
                            new o_2<String, String>("eu_ES", "This message was deleted"),
                            new o_2<String, String>("fa", "\u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0628\u0631\u0627\u06cc \u0647\u0645\u0647 \u062d\u0630\u0641 \u0634\u062f"),
                            new o_2<String, String>("fi", "Tämä viesti poistettiin."),
                            new o_2<String, String>("fr", "Ce message a été supprimé."),
                            new o_2<String, String>("fr_CA", "Ce message a été supprimé."),
                            new o_2<String, String>("gl", "This message was deleted"),
                            new o_2<String, String>("gl_ES", "This message was deleted"),
                            new o_2<String, String>("gu", "\u0a86 \u0aae\u0ac7\u0ab8\u0ac7\u0a9c \u0aa1\u0abf\u0ab2\u0ac0\u0a9f \u0a95\u0ab0\u0abe\u0aaf\u0acb"),
                            new o_2<String, String>("gu_IN", "\u0a86 \u0aae\u0ac7\u0ab8\u0ac7\u0a9c \u0aa1\u0abf\u0ab2\u0ac0\u0a9f \u0a95\u0ab0\u0abe\u0aaf\u0acb"),
                            new o_2<String, String>("he", "\u05d4\u05d5\u05d3\u05e2\u05d4 \u05d6\u05d5 \u05e0\u05de\u05d7\u05e7\u05d4"),
                            new o_2<String, String>("hi", "\u092f\u0939 \u0938\u0902\u0926\u0947\u0936 \u092e\u093f\u091f\u093e\u092f\u093e \u0917\u092f\u093e"),
                            new o_2<String, String>("hr", "Ova poruka je izbrisana"),
                            new o_2<String, String>("hu", "Ez az üzenet törlésre került" + "Ez az üzenet törlésre került"),
                            new o_2<String, String>("hy", "This message was deleted"),
                            new o_2<String, String>("hy_AM", "This message was deleted"),
                            new o_2<String, String>("id", "Pesan ini telah dihapus"),
                            new o_2<String, String>("in", "Pesan ini telah dihapus"),
                            new o_2<String, String>("is", "This message was deleted"),
                            new o_2<String, String>("is_IS", "This message was deleted"),
                            new o_2<String, String>("it", "Questo messaggio è stato eliminato"),
                            new o_2<String, String>("iw", "\u05d4\u05d5\u05d3\u05e2\u05d4 \u05d6\u05d5 \u05e0\u05de\u05d7\u05e7\u05d4"),
                            new o_2<String, String>("ja", "\u3053\u306e\u30e1\u30c3\u30bb\u30fc\u30b8\u306f\u524a\u9664\u3055\u308c\u307e\u3057\u305f"),
                            new o_2<String, String>("ka", "This message was deleted"),
                            new o_2<String, String>("ka_GE", "This message was deleted"),
                            new o_2<String, String>("kk", "\u0411\u04b1\u043b \u0445\u0430\u0442 \u0436\u043e\u0439\u044b\u043b\u0434\u044b"),
                            new o_2<String, String>("kk_KZ", "\u0411\u04b1\u043b \u0445\u0430\u0442 \u0436\u043e\u0439\u044b\u043b\u0434\u044b"),
                            new o_2<String, String>("km", "This message was deleted"),
                            new o_2<String, String>("km_KH", "This message was deleted"),
                            new o_2<String, String>("kn", "\u0c88 \u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0cb5\u0cc1 \u0c85\u0cb3\u0cbf\u0cb8\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cbf\u0ca6\u0cc6"),
                            new o_2<String, String>("kn_IN", "\u0c88 \u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0cb5\u0cc1 \u0c85\u0cb3\u0cbf\u0cb8\u0cb2\u0ccd\u0caa\u0c9f\u0ccd\u0c9f\u0cbf\u0ca6\u0cc6"),
                            new o_2<String, String>("ko", "\uc774 \uba54\uc2dc\uc9c0\ub294 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4"),
                            new o_2<String, String>("ky", "This message was deleted"),
                            new o_2<String, String>("ky_KG", "This message was deleted"),
                            new o_2<String, String>("lo", "This message was deleted"),
                            new o_2<String, String>("lo_LA", "This message was deleted"),
                            new o_2<String, String>("lt", "Ši žinutė buvo ištrinta"),
                            new o_2<String, String>("lv", "Šī ziņa tika izdzēsta"),
                            new o_2<String, String>("mk", "\u041e\u0432\u0430\u0430 \u043f\u043e\u0440\u0430\u043a\u0430 \u0431\u0435\u0448\u0435 \u0438\u0437\u0431\u0440\u0438\u0448\u0430\u043d\u0430"),
                            new o_2<String, String>("mk_MK", "\u041e\u0432\u0430\u0430 \u043f\u043e\u0440\u0430\u043a\u0430 \u0431\u0435\u0448\u0435 \u0438\u0437\u0431\u0440\u0438\u0448\u0430\u043d\u0430"),
                            new o_2<String, String>("ml", "\u0d08 \u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d02 \u0d28\u0d40\u0d15\u0d4d\u0d15\u0d02 \u0d1a\u0d46\u0d2f\u0d4d\u0d24\u0d24\u0d3e\u0d23\u0d4d"),
                            new o_2<String, String>("ml_IN", "\u0d08 \u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d02 \u0d28\u0d40\u0d15\u0d4d\u0d15\u0d02 \u0d1a\u0d46\u0d2f\u0d4d\u0d24\u0d24\u0d3e\u0d23\u0d4d"),
                            new o_2<String, String>("mn", "This message was deleted"),
                            new o_2<String, String>("mn_MN", "This message was deleted"),
                            new o_2<String, String>("mr", "\u0939\u093e \u0938\u0902\u0926\u0947\u0936 \u0939\u091f\u0935\u093f\u0923\u094d\u092f\u093e\u0924 \u0906\u0932\u093e."),
                            new o_2<String, String>("mr_IN", "\u0939\u093e \u0938\u0902\u0926\u0947\u0936 \u0939\u091f\u0935\u093f\u0923\u094d\u092f\u093e\u0924 \u0906\u0932\u093e."),
                            new o_2<String, String>("ms", "Mesej ini telah dipadam"),
                            new o_2<String, String>("ms_MY", "Mesej ini telah dipadam"),
                            new o_2<String, String>("my", "This message was deleted"),
                            new o_2<String, String>("nb", "This message was deleted"),
                            new o_2<String, String>("nb_NO", "Denne meldingen ble slettet."),
                            new o_2<String, String>("nl", "Dit bericht is verwijderd"),
                            new o_2<String, String>("ne", "This message was deleted"),
                            new o_2<String, String>("ne_NP", "This message was deleted"),
                            new o_2<String, String>("pa", "\u0a07\u0a38 \u0a38\u0a41\u0a28\u0a47\u0a39\u0a47 \u0a28\u0a42\u0a70 \u0a39\u0a1f\u0a3e\u0a07\u0a06 \u0a17\u0a3f\u0a06"),
                            new o_2<String, String>("pa_IN", "\u0a07\u0a38 \u0a38\u0a41\u0a28\u0a47\u0a39\u0a47 \u0a28\u0a42\u0a70 \u0a39\u0a1f\u0a3e\u0a07\u0a06 \u0a17\u0a3f\u0a06"),
                            new o_2<String, String>("pl", "Ta wiadomość została usunięta"),
                            new o_2<String, String>("pt", "Essa mensagem foi apagada"),
                            new o_2<String, String>("pt_BR", "Essa mensagem foi apagada"),
                            new o_2<String, String>("pt_PT", "Esta mensagem foi apagada pelo remetente."),
                            new o_2<String, String>("ro", "Acest mesaj a fost șters"),
                            new o_2<String, String>("ru", "\u0414\u0430\u043d\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u0443\u0434\u0430\u043b\u0435\u043d\u043e"),
                            new o_2<String, String>("si", "This message was deleted"),
                            new o_2<String, String>("si_LK", "This message was deleted"),
                            new o_2<String, String>("sk", "Táto správa bola odstránená"),
                            new o_2<String, String>("sl", "To sporočilo je bilo izbrisano"),
                            new o_2<String, String>("sq", "Ky mesazh është fshirë"),
                            new o_2<String, String>("sq_AL", "Ky mesazh është fshirë"),
                            new o_2<String, String>("sr", "\u041e\u0432\u0430 \u043f\u043e\u0440\u0443\u043a\u0430 \u0458\u0435 \u0438\u0437\u0431\u0440\u0438\u0441\u0430\u043d\u0430"),
                            new o_2<String, String>("sv", "Detta meddelande raderades"),
                            new o_2<String, String>("sw", "Ujumbe huu ulifutwa"),
                            new o_2<String, String>("ta", "\u0b87\u0ba4\u0bcd\u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0bc6\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1"),
                            new o_2<String, String>("ta_IN", "\u0b87\u0ba4\u0bcd\u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0bc6\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1"),
                            new o_2<String, String>("te", "\u0c08 \u0c38\u0c02\u0c26\u0c47\u0c36\u0c02 \u0c24\u0c4a\u0c32\u0c17\u0c3f\u0c02\u0c1a\u0c2c\u0c21\u0c3f\u0c02\u0c26\u0c3f"),
                            new o_2<String, String>("te_IN", "\u0c08 \u0c38\u0c02\u0c26\u0c47\u0c36\u0c02 \u0c24\u0c4a\u0c32\u0c17\u0c3f\u0c02\u0c1a\u0c2c\u0c21\u0c3f\u0c02\u0c26\u0c3f"),
                            new o_2<String, String>("th", "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e19\u0e35\u0e49\u0e44\u0e14\u0e49\u0e16\u0e39\u0e01\u0e25\u0e1a"),
                            new o_2<String, String>("tl", "Itong mensahe ay binura na"),
                            new o_2<String, String>("tr", "Bu mesaj silindi"),
                            new o_2<String, String>("uk", "\u0426\u0435 \u043f\u043e\u0432\u0456\u0434\u043e\u043c\u043b\u0435\u043d\u043d\u044f \u0431\u0443\u043b\u043e \u0432\u0438\u0434\u0430\u043b\u0435\u043d\u043e"),
                            new o_2<String, String>("ur", "\u06cc\u06c1 \u067e\u06cc\u063a\u0627\u0645 \u062d\u0630\u0641 \u06a9\u06cc\u0627 \u06af\u06cc\u0627"),
                            new o_2<String, String>("ur_PK", "\u06cc\u06c1 \u067e\u06cc\u063a\u0627\u0645 \u062d\u0630\u0641 \u06a9\u06cc\u0627 \u06af\u06cc\u0627"),
                            new o_2<String, String>("uz", "Ushbu xabar o‘chirildi"),
                            new o_2<String, String>("uz_UZ", "Ushbu xabar o‘chirildi"),
                            new o_2<String, String>("vi", "Tin nhắn này đã bị xoá"),
                            new o_2<String, String>("zh_CN", "\u6d88\u606f\u5df2\u5220\u9664"),
                            new o_2<String, String>("zh_HK", "\u6b64\u8a0a\u606f\u5df2\u522a\u9664\u3002"),
                            new o_2<String, String>("zh_SG", "\u4fe1\u606f\u5df2\u5220\u9664"),
                            new o_2<String, String>("zh_TW", "\u6b64\u8a0a\u606f\u5df2\u522a\u9664\u3002"),
                            new o_2<String, String>("zu", "This message was deleted"),
                    });

    /**
     * Covers fewer locales than deletedMessageTexts: keys such as "be", "hy", "ka", "nb" and "my"
     * have no entry here, so a lookup for them must cope with nothing being found. Some values are
     * more than one word, such as "ro" -> "de mesaje" and "uz" -> "ta xabar". Matching against
     * them must therefore use the whole value, not split it into tokens. Keys do not follow one
     * order ("en_AU" comes after "et_EE"), so do not rely on the order when adding entries; only
     * the key and value pairs matter.
     */
    public static final Object messageWords =
            M_2.m(
                    new o_2[]{
                            new o_2<String, String>("af", "boodskappe"),
                            new o_2<String, String>("am", "messages"),
                            new o_2<String, String>("ar", "\u0631\u0633\u0627\u0626\u0644"),
                            new o_2<String, String>("az", "mesaj"),
                            new o_2<String, String>("az_AZ", "mesaj"),
                            new o_2<String, String>("bg", "\u0441\u044a\u043e\u0431\u0449\u0435\u043d\u0438\u044f"),
                            new o_2<String, String>("bn", "\u09ae\u09c7\u09b8\u09c7\u099c"),
                            new o_2<String, String>("ca", "missatges"),
                            new o_2<String, String>("cs", "zpráv"),
                            new o_2<String, String>("da", "beskeder"),
                            new o_2<String, String>("de", "Nachrichten"),
                            new o_2<String, String>("el", "\u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03b1"),
                            new o_2<String, String>("en", "messages"),
                            new o_2<String, String>("es", "mensajes"),
                            new o_2<String, String>("es_US", "mensajes"),
                            new o_2<String, String>("et", "sõnumit"),
                            new o_2<String, String>("et_EE", "sõnumit"),
                            new o_2<String, String>("en_AU", "messages"),
                            new o_2<String, String>("en_CA", "messages"),
                            new o_2<String, String>("en_GB", "messages"),
                            new o_2<String, String>("en_IN", "messages"),
                            new o_2<String, String>("fi", "viestiä"),
                            new o_2<String, String>("fr", "messages"),
                            new o_2<String, String>("fr_CA", "messages"),
                            new o_2<String, String>("gu", "\u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                            new o_2<String, String>("gu_IN", "\u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                            new o_2<String, String>("he", "\u05d4\u05d5\u05d3\u05e2\u05d5\u05ea"),
                            new o_2<String, String>("hi", "\u0938\u0902\u0926\u0947\u0936"),
                            new o_2<String, String>("hr", "poruka"),
                            new o_2<String, String>("id", "pesan"),
                            new o_2<String, String>("in", "pesan"),
                            new o_2<String, String>("iw", "\u05d4\u05d5\u05d3\u05e2\u05d5\u05ea"),
                            new o_2<String, String>("it", "messaggi"),
                            new o_2<String, String>("ja", "\u30e1\u30c3\u30bb\u30fc\u30b8"),
                            new o_2<String, String>("kk", "\u0445\u0430\u0442"),
                            new o_2<String, String>("kk_KZ", "\u0445\u0430\u0442"),
                            new o_2<String, String>("kn", "\u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0c97\u0cb3\u0cc1"),
                            new o_2<String, String>("kn_IN", "\u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0c97\u0cb3\u0cc1"),
                            new o_2<String, String>("ko", "\uac1c \uba54\uc2dc\uc9c0"),
                            new o_2<String, String>("lt", "žinutės"),
                            new o_2<String, String>("lv", "ziņas"),
                            new o_2<String, String>("mk", "\u043f\u043e\u0440\u0430\u043a\u0438"),
                            new o_2<String, String>("mk_MK", "\u043f\u043e\u0440\u0430\u043a\u0438"),
                            new o_2<String, String>("ml", "\u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d19\u0d4d\u0d19\u0d7e"),
                            new o_2<String, String>("ml_IN", "\u0d38\u0d28\u0d4d\u0d26\u0d47\u0d36\u0d19\u0d4d\u0d19\u0d7e"),
                            new o_2<String, String>("mr", "\u0938\u0902\u0926\u0947\u0936"),
                            new o_2<String, String>("mr_IN", "\u0938\u0902\u0926\u0947\u0936"),
                            new o_2<String, String>("ms", "mesej"),
                            new o_2<String, String>("ms_MY", "mesej"),
                            new o_2<String, String>("nb_NO", "meldinger"),
                            new o_2<String, String>("nl", "berichten"),
                            new o_2<String, String>("pa", "\u0a38\u0a41\u0a28\u0a47\u0a39\u0a47"),
                            new o_2<String, String>("pa_IN", "\u0a38\u0a41\u0a28\u0a47\u0a39\u0a47"),
                            new o_2<String, String>("pl", "wiadomości"),
                            new o_2<String, String>("pt", "mensagens"),
                            new o_2<String, String>("pt_BR", "mensagens"),
                            new o_2<String, String>("pt_PT", "mensagens"),
                            new o_2<String, String>("ro", "de mesaje"),
                            new o_2<String, String>("ru", "\u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438"),
                            new o_2<String, String>("sk", "správ"),
                            new o_2<String, String>("sl", "sporočil"),
                            new o_2<String, String>("sq", "mesazhe"),
                            new o_2<String, String>("sq_AL", "mesazhe"),
                            new o_2<String, String>("sr", "\u043f\u043e\u0440\u0443\u043a\u0435"),
                            new o_2<String, String>("sv", "meddelanden"),
                            new o_2<String, String>("sw", "jumbe"),
                            new o_2<String, String>("ta", "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd"),
                            new o_2<String, String>("ta_IN", "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd"),
                            new o_2<String, String>("te", "\u0c38\u0c02\u0c26\u0c47\u0c36\u0c3e\u0c32\u0c41"),
                            new o_2<String, String>("te_IN", "\u0c38\u0c02\u0c26\u0c47\u0c36\u0c3e\u0c32\u0c41"),
                            new o_2<String, String>("th", "\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21"),
                            new o_2<String, String>("tr", "mesaj"),
                            new o_2<String, String>("uk", "\u043f\u043e\u0432\u0456\u0434\u043e\u043c\u043b\u0435\u043d\u044c"),
                            new o_2<String, String>("ur", "\u067e\u06cc\u063a\u0627\u0645\u0627\u062a"),
                            new o_2<String, String>("ur_PK", "\u067e\u06cc\u063a\u0627\u0645\u0627\u062a"),
                            new o_2<String, String>("uz", "ta xabar"),
                            new o_2<String, String>("uz_UZ", "ta xabar"),
                            new o_2<String, String>("vi", "tin nhắn"),
                            new o_2<String, String>("zh_CN", "\u6761\u6d88\u606f"),
                            new o_2<String, String>("zh_HK", "\u500b\u8a0a\u606f"),
                            new o_2<String, String>("zh_SG", "\u6761\u6d88\u606f"),
                            new o_2<String, String>("zh_TW", "\u500b\u8a0a\u606f"),
                            new o_2<String, String>("zu", "messages"),
                    });

    /**
     * Only fourteen keys are present: the "af", "am", "ar", "az", "bg", "bn", "en" and "gu" groups
     * with their listed country variants. Every other locale has no entry, so a caller that needs
     * this text must handle a missing value rather than assume each locale in the other tables
     * appears here too.
     */
    public static final Object newMessageTexts =
            M_2.m(
                    new o_2[]{
                            new o_2<String, String>("af", "nuwe boodskappe"),
                            new o_2<String, String>("am", "new messages"),
                            new o_2<String, String>("ar", "\u0631\u0633\u0627\u0626\u0644 \u062c\u062f\u064a\u062f\u0629"),
                            new o_2<String, String>("az", "yeni mesaj"),
                            new o_2<String, String>("az_AZ", "yeni mesaj"),
                            new o_2<String, String>("bg", "\u043d\u043e\u0432\u0438 \u0441\u044a\u043e\u0431\u0449\u0435\u043d\u0438\u044f"),
                            new o_2<String, String>("bn", "\u09a8\u09a4\u09c1\u09a8 \u09ae\u09c7\u09b8\u09c7\u099c"),
                            new o_2<String, String>("en", "new messages"),
                            new o_2<String, String>("en_AU", "new messages"),
                            new o_2<String, String>("en_CA", "new messages"),
                            new o_2<String, String>("en_GB", "new messages"),
                            new o_2<String, String>("en_IN", "new messages"),
                            new o_2<String, String>("gu", "\u0aa8\u0ab5\u0abe \u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                            new o_2<String, String>("gu_IN", "\u0aa8\u0ab5\u0abe \u0aae\u0ac7\u0ab8\u0ac7\u0a9c"),
                    });

    /**
     * Holds only "ar" and four regional English keys. There is no bare "en" key, so a lookup with
     * the language code alone finds nothing, and only the full "en_AU", "en_CA", "en_GB" or
     * "en_IN" tag matches. Any locale outside these five also gets no entry.
     */
    public static final Object brandNames =
            M_2.m(
                    new o_2[]{
                            new o_2<String, String>("ar", "\u0648\u0627\u062a\u0633\u0627\u0628"),
                            new o_2<String, String>("en_AU", "WhatsApp"),
                            new o_2<String, String>("en_CA", "WhatsApp"),
                            new o_2<String, String>("en_GB", "WhatsApp"),
                            new o_2<String, String>("en_IN", "WhatsApp"),
                    });
}
