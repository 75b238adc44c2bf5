/*
 * Maps a device's model code and brand string to a readable market name, using a two-level table
 * of hash maps held in one static field. The first lookup builds the whole table by running a long
 * list of insertions, and later lookups reuse it. The outer map is keyed by brand string and holds
 * one inner map per brand, keyed by model code with the name as value. Both keys must match
 * exactly, including letter case, spaces and punctuation, and the result is the empty string when
 * either key is absent. When the same brand and model pair is inserted twice, the later row's name
 * is the one kept.
 */
package com.braretec.cputool;

import java.util.HashMap;

/**
 * All members are static, so callers use getMarketName directly on the class. Nothing in the class
 * needs or reads instance state.
 */
public final class DeviceMarketNames {
    /**
     * Outer table from brand string to an inner HashMap of model code to market name. It stays
     * null until the first getMarketName call, and that null is the signal to build it. The maps
     * use raw types, so every read casts the stored values back to HashMap or String. Those casts
     * hold because the only puts in this class are in addEntry: the outer map always receives a
     * HashMap and the inner maps always receive String names.
     */
    private static HashMap brandModels = null;
    
    /**
     * Takes the model first and the brand second, the reverse of addEntry's argument order.
     * Swapping them makes the model act as the brand key. For example, getMarketName("Unknown",
     * "sdk") looks for a brand named "sdk", finds none and returns "". getMarketName("sdk",
     * "Unknown") finds the "Unknown" inner map, then its "sdk" key, and returns "Software
     * Development Kit". A null argument counts as a missing key, because no row inserts a null and
     * HashMap.containsKey(null) is then false.
     */
    public static String getMarketName(String model, String brand) {
        // Builds the table lazily on the first call. The field is only set by populateTable, so
        // later calls see a non-null map and go straight to the lookup without running the
        // insertion list again.
        if (brandModels == null) {
            populateTable();
        }
        // The empty string is the result for every miss: an unknown brand, a known brand with an
        // unknown model, or a null argument. The return value does not tell these cases apart.
        String name = "";
        // The brand check has to come first. get on a missing brand returns null, and casting that
        // null and calling containsKey on it would throw a NullPointerException instead of
        // returning "".
        if (brandModels.containsKey(brand)) {
            // Model codes are only unique within one brand. Several codes in the table occur under
            // two different brand keys, each stored in its own inner map, so the brand argument
            // decides which of them answers.
            if (((HashMap)brandModels.get(brand)).containsKey(model)) {
                // Looks up the brand's inner map a second time rather than keeping it in a local
                // variable. The result is the same, because nothing between the containsKey checks
                // and this read changes the table.
                name = (String)((HashMap)brandModels.get(brand)).get(model);
            }
        }
        // Returns the stored text unchanged, including any literal double-quote characters that
        // some rows put into their names.
        return name;
    }
	
    /**
     * Fills brandModels by calling addEntry once per row, in the order written. Order matters only
     * where a brand and model pair repeats: each later call for that pair replaces the earlier
     * name, so the last row wins. Rows for one brand need not be adjacent, because addEntry finds
     * that brand's existing inner map wherever it was first created.
     */
    private static void populateTable() {
        // The field must be assigned before the first addEntry call, because addEntry dereferences
        // brandModels directly and would throw a NullPointerException on null. This assignment
        // also ends the null state that getMarketName tests, so the table is built only once.
        brandModels = new HashMap();
        // First row of the list, so addEntry finds no brand key yet and creates this brand's inner
        // map. Each following row with the same brand string adds to that map. This model key is
        // inserted again further down the group with a different name, and that later insertion is
        // what a lookup returns.
        addEntry("Samsung","SM-P905","Galaxy Note Pro 12.2 LTE");
        addEntry("Samsung","SM-P901","Galaxy Note Pro 12.2 3G");
        addEntry("Samsung","SM-P900","Galaxy Note Pro 12.2");
        addEntry("Samsung","SM-T525","Galaxy Tab Pro 10.1");
        addEntry("Samsung","SM-T520","Galaxy Tab Pro 10.1");
        addEntry("Samsung","SM-T325","Galaxy Tab Pro 8.4 LTE");
        addEntry("Samsung","SM-T321","Galaxy Tab Pro 8.4 3G");
        // The same brand and model pair is added again a few rows below with an identical name.
        // The second put replaces the value with an equal string, so lookups are unaffected.
        addEntry("Samsung","SM-T320","Galaxy Tab Pro 8.4");
        addEntry("Samsung","GT-S5310B","Galaxy Pocket Neo");
        addEntry("Samsung","SGH-T599","Galaxy Exhibit");
        addEntry("Samsung","SM-T217S","Galaxy Tab 3 7.0");
        addEntry("Samsung","GT-I8262B","Galaxy Core Duos");
        addEntry("Samsung","GT-S5660L","Galaxy Gio");
        addEntry("Samsung","GT-S7262","Galaxy Star Pro");
        addEntry("Samsung","SHW-M500W","Galaxy Note 8.0");
        addEntry("Samsung","GT-S6810L","Galaxy Fame");
        // Many different model keys in this table map to the same market name. Only the keys in
        // each inner map must be distinct, and the values may repeat freely.
        addEntry("Samsung","SM-N900L","Galaxy Note 3");
        addEntry("Samsung","SCH-I759","Galaxy Infinite");
        addEntry("Samsung","GT-S7582","Galaxy S Duos 2");
        addEntry("Samsung","GT-S7273T","Galaxy S2 Duos TV");
        addEntry("Samsung","SCL22","Galaxy Note 3");
        addEntry("Samsung","SM-N9009","Galaxy Note 3");
        addEntry("Samsung","SM-N9006","Galaxy Note 3");
        addEntry("Samsung","GT-I9197","Galaxy S4 Mini TD-LTE");
        // This key is inserted again a few rows below with a shorter name. Because the later put
        // overwrites this one, lookups for this pair return the later string, not this one.
        addEntry("Samsung","SM-N7505","Galaxy Note 3 Lite LTE");
        addEntry("Samsung","SM-N7500","Galaxy Note 3 Lite");
        // Repeats a pair already inserted above with the same name, so the inner map still holds
        // one entry for it.
        addEntry("Samsung","SM-T320","Galaxy Tab Pro 8.4");
        addEntry("Samsung","SCH-I435","Galaxy S4 Mini");
        addEntry("Samsung","SC-02F","Galaxy J");
        addEntry("Samsung","GT-S6500T","Galaxy Mini 2");
        addEntry("Samsung","SHV-E310S","Galaxy Mega 6.3 LTE");
        // Overwrites the name stored by the earlier row for this same model key. This text is the
        // one getMarketName returns for the pair.
        addEntry("Samsung","SM-N7505","Galaxy Note 3 Lite");
        addEntry("Samsung","GT-I9060","Galaxy Grand Lite");
        addEntry("Samsung","SM-N900K","Galaxy Note 3 LTE-A");
        addEntry("Samsung","SC-01F","Galaxy Note 3");
        addEntry("Samsung","SM-N9002","Galaxy Note 3 Dual");
        addEntry("Samsung","GT-I8000","Omnia II");
        addEntry("Samsung","GT-I8260","Galaxy Core");
        addEntry("Samsung","SCH-R960","Galaxy Mega 6.3");
        addEntry("Samsung","NX300M","Smart Camera");
        // Keys are compared character for character, with no handling of prefixes or case. This
        // short lowercase code is found only for a model string spelled exactly like it, and a
        // prefixed or upper-case spelling does not reach this row.
        addEntry("Samsung","i9505","Galaxy S4");
        addEntry("Samsung","SGH-T999N","Galaxy S III");
        addEntry("Samsung","GT-P1000N","Galaxy Tab");
        addEntry("Samsung","SM-P601","Galaxy Note 10.1");
        addEntry("Samsung","SGH-T589","Gravity Smart");
        addEntry("Samsung","SCH-R530C","Galaxy S III");
        addEntry("Samsung","GT-B7510L","Galaxy Pro");
        addEntry("Samsung","SGH-I717R","Galaxy Note");
        addEntry("Samsung","SCH-R760","Galaxy S II");
        addEntry("Samsung","SM-C101","Galaxy S4 Zoom");
        addEntry("Samsung","I9300","Galaxy S III");
        addEntry("Samsung","SCH-R740C","Galaxy Discover");
        addEntry("Samsung","SCH-R970C","Galaxy S Cricket");
        addEntry("Samsung","SPH-M840","Galaxy Ring");
        addEntry("Samsung","SCH-I415","Galaxy Stratosphere II");
        addEntry("Samsung","GT-S7270L","Galaxy Ace 3");
        addEntry("Samsung","SMT-i9100","KDDI Galaxy Tab");
        addEntry("Samsung","GT-S7560","Galaxy Trend");
        addEntry("Samsung","GT-I8580","Galaxy S4 Active mini");
        addEntry("Samsung","SCH-R930","Galaxy S Aviator");
        addEntry("Samsung","SM-N9000Q","Galaxy Note 3");
        addEntry("Samsung","GT-P7320","Galaxy Tab 8.9 LTE");
        addEntry("Samsung","GT-S7270","Galaxy Ace");
        addEntry("Samsung","SM-N900S","Galaxy Note 3 LTE-A");
        addEntry("Samsung","GT-S5660M","Galaxy Gio");
        addEntry("Samsung","SHV-E220S","Galaxy Pop");
        addEntry("Samsung","GT-S6310N","Galaxy Young");
        addEntry("Samsung","SM-N900W8","Galaxy Note 3");
        addEntry("Samsung","SGH-S959G","Galaxy S II");
        addEntry("Samsung","SGH-I497","Galaxy Tab 2 10.1");
        addEntry("Samsung","GT-P5200","Galaxy Tab 3 10.1");
        addEntry("Samsung","GT-I8730","Galaxy Express");
        addEntry("Samsung","GT-I5510T","Galaxy 551");
        addEntry("Samsung","SCH-I815","Galaxy Tab 7.7");
        // Replaces the name stored under this model key by the first row of the group. From here
        // on, lookups for the pair return this string.
        addEntry("Samsung","SM-P905","Galaxy Note 12.2");
        addEntry("Samsung","GT-I9210T","Galaxy S II 4G");
        addEntry("Samsung","SPH-D600","Conquer 4G");
        addEntry("Samsung","GT-I9080L","Galaxy Grand Blanco");
        addEntry("Samsung","YP-GS1","Galaxy Player 3.6");
        addEntry("Samsung","SGH-I847","Galaxy Rugby");
        addEntry("Samsung","GT-I9508","Galaxy S4");
        addEntry("Samsung","SCH-I800","Galaxy Tab 7.0");
        addEntry("Samsung","GT-I9210","Galaxy S II LTE");
        addEntry("Samsung","SM-T211","Galaxy Tab 3 7.0");
        addEntry("Samsung","GT-B5512B","Galaxy Y Pro Duos");
        addEntry("Samsung","SGH-T999L","Galaxy S III");
        addEntry("Samsung","GT-B7510","Galaxy Pro");
        addEntry("Samsung","SGH-I547","Galaxy Rugby Pro");
        addEntry("Samsung","SM-N9008","Galaxy Note 3 Duos");
        addEntry("Samsung","GT-S6310T","Galaxy Young");
        addEntry("Samsung","SCH-P729","Galaxy Mega 6.3 Duos");
        addEntry("Samsung","SGH-T699","Galaxy S Relay 4G");
        addEntry("Samsung","SM-N900P","Galaxy Note 3 LTE");
        addEntry("Samsung","GT-I9260","Galaxy Premier");
        addEntry("Samsung","YP-G1","Galaxy Player 4.0");
        addEntry("Samsung","GT-B5510","Galaxy Y Pro");
        addEntry("Samsung","GT-S6810P","Galaxy Fame");
        addEntry("Samsung","SC-01C","Galaxy Tab 7.0");
        addEntry("Samsung","GT-I8552B","Galaxy Win Duos");
        addEntry("Samsung","SGH-T599N","Galaxy Exhibit Metro PCS");
        addEntry("Samsung","GT-P5210","Galaxy Tab 3 10.1 WiFi");
        addEntry("Samsung","SM-T210R","Galaxy Tab 3 7.0 WiFi");
        addEntry("Samsung","SM-N900V","Galaxy Note 3");
        addEntry("Samsung","SM-N900T","Galaxy Note 3");
        addEntry("Samsung","SM-N900","Galaxy Note 3");
        addEntry("Samsung","GT-I9505X","Galaxy S4");
        addEntry("Samsung","SHV-E370K","Galaxy S4 mini");
        addEntry("Samsung","GT-I9195T","Galaxy S4 mini");
        addEntry("Samsung","GT-I9195L","Galaxy S4 mini");
        addEntry("Samsung","SHV-E330L","Galaxy S4 LTE-A");
        addEntry("Samsung","GT-I9506","Galaxy S4 LTE-A");
        addEntry("Samsung","SGH-M919N","Galaxy S4");
        addEntry("Samsung","GT-S6012","Galaxy Music Duos");
        addEntry("Samsung","GT-I5503","Galaxy 5");
        addEntry("Samsung","GT-B5330L","Galaxy Chat");
        addEntry("Samsung","GT-S5369","Galaxy Y Young");
        addEntry("Samsung","GT-I5801","Galaxy Apollo");
        addEntry("Samsung","GT-I8262","Galaxy Core Dual");
        addEntry("Samsung","SGH-I547C","Galaxy Rugby");
        addEntry("Samsung","SCH-R970","Galaxy S4");
        addEntry("Samsung","GT-S5310","Galaxy Pocket Neo");
        addEntry("Samsung","SM-T210","Galaxy Tab 3 WiFi");
        addEntry("Samsung","SM-N9005","Galaxy Note 3 LTE");
        addEntry("Samsung","GT-S7560M","Galaxy Ace II x");
        addEntry("Samsung","GT-S5301","Galaxy Pocket");
        addEntry("Samsung","SHV-E330S","Galaxy S4 LTE-A");
        addEntry("Samsung","SPH-D710VMUB","Galaxy S2");
        addEntry("Samsung","GT-B5510L","Galaxy Y Pro");
        addEntry("Samsung","GT-I5500L","Galaxy 5");
        addEntry("Samsung","SC-01E","Galaxy Tab 7.7 Plus");
        addEntry("Samsung","SHV-E160L","Galaxy Note LTE");
        addEntry("Samsung","SC-02B","Galaxy S");
        addEntry("Samsung","SCH-R820","Galaxy Admire");
        addEntry("Samsung","SHV-E300K","Galaxy S4");
        addEntry("Samsung","GT-S6310","Galaxy Young");
        addEntry("Samsung","GT-S6312","Galaxy Young Duos");
        addEntry("Samsung","SM-P600","Galaxy Note 10.1 (2014 Edition)");
        addEntry("Samsung","SM-P605","Galaxy Note 10.1 (2014 Edition)");
        addEntry("Samsung","SM-V700","Galaxy Gear");
        addEntry("Samsung","SM-N900A","Galaxy Note 3");
        addEntry("Samsung","SM-N900R4","Galaxy Note 3 LTE");
        addEntry("Samsung","GT-N9000","Galaxy Note 3");
        addEntry("Samsung","GT-N9002","Galaxy Note 3 Dual");
        addEntry("Samsung","GT-N9005","Galaxy Note 3 LTE");
        addEntry("Samsung","GT-S6313T","Galaxy Young Duos TV");
        addEntry("Samsung","SM-T2105","Galaxy Tab 3 Kids");
        addEntry("Samsung","GT-S6810","Galaxy Fame");
        addEntry("Samsung","GT-19500","Galaxy S4");
        addEntry("Samsung","GT-I8552","Galaxy Win");
        addEntry("Samsung","GT-S6010","Galaxy Music");
        addEntry("Samsung","SGH-I577","Exhilarate");
        addEntry("Samsung","GT-N5105","Galaxy Note 8.0 LTE");
        addEntry("Samsung","GT-I9195","Galaxy S4 mini");
        addEntry("Samsung","GT-I9190","Galaxy S4 mini");
        addEntry("Samsung","GT-I9192","Galaxy S4 mini Dual");
        addEntry("Samsung","SCH-S738C","Galaxy Centura");
        addEntry("Samsung","GT-N7000B","Galaxy Note");
        addEntry("Samsung","GT-I5500B","Galaxy 5");
        addEntry("Samsung","SPH-L300","Galaxy Victory 4G LTE");
        addEntry("Samsung","SCH-I959","Galaxy S4");
        addEntry("Samsung","SPH-D710BST","Galaxy S2");
        addEntry("Samsung","GT-I9105","Galaxy S2 Plus");
        addEntry("Samsung","GT-P1010","Galaxy Tab WiFi");
        addEntry("Samsung","SPH-M930BST","Transform Ultra");
        addEntry("Samsung","SGH-I537","Galaxy S4 Active");
        addEntry("Samsung","GT-I9295","Galaxy S4 Active");
        addEntry("Samsung","YP-GI1","Galaxy Player");
        addEntry("Samsung","GT-S7710","Galaxy Xcover 2");
        addEntry("Samsung","GT-I8160P","Galaxy Ace 2");
        addEntry("Samsung","SCH-S720C","Galaxy Proclaim");
        addEntry("Samsung","GT-S6500","Galaxy Mini 2");
        addEntry("Samsung","GT-I9105P","Galaxy S II Plus");
        addEntry("Samsung","GT-S5302B","Galaxy Pocket Duos");
        addEntry("Samsung","SCH-I925","Galaxy Note 10.1 4G LTE");
        addEntry("Samsung","SHV-E300L","Galaxy S4 LTE");
        addEntry("Samsung","GT-I9150","Galaxy Mega 5.8");
        addEntry("Samsung","GT-I9205","Galaxy Mega 6.3");
        addEntry("Samsung","GT-I9200","Galaxy Mega 6.3");
        addEntry("Samsung","GT-N8020","Galaxy Note 10.1 LTE");
        addEntry("Samsung","SM-T315","Galaxy Tab 3 8.0");
        addEntry("Samsung","SM-T311","Galaxy Tab 3 8.0");
        addEntry("Samsung","SM-T310","Galaxy Tab 3 8.0 WiFi");
        addEntry("Samsung","SPH-M830","Galaxy Rush");
        // A key with a leading prefix and the same code without it are separate entries. This
        // unprefixed key and a prefixed form further down each need their own row to be found.
        addEntry("Samsung","I897","Captivate");
        addEntry("Samsung","GT-N5120","Galaxy Note 8.0 LTE");
        addEntry("Samsung","GT-S6810B","Galaxy Fame");
        addEntry("Samsung","GT-S5303B","Galaxy Y Plus");
        addEntry("Samsung","GT-I8190L","Galaxy S III mini");
        addEntry("Samsung","GT-N5110","Galaxy Note 8.0 WiFi");
        addEntry("Samsung","GT-S5301B","Galaxy Pocket");
        addEntry("Samsung","GT-I9505G","Galaxy S4");
        addEntry("Samsung","SC-04E","Galaxy S4");
        addEntry("Samsung","SGH-M919V","Galaxy S4");
        addEntry("Samsung","GT-S5282","Galaxy Star");
        addEntry("Samsung","GT-I9082L","Galaxy Grand Duos");
        addEntry("Samsung","SGH-S730M","Galaxy Discover");
        addEntry("Samsung","GT-S5367","Galaxy Y TV");
        addEntry("Samsung","SHV-E300S","Galaxy S4");
        addEntry("Samsung","SHV-E300","Galaxy S4");
        addEntry("Samsung","GT-I9500","Galaxy S4");
        addEntry("Samsung","GT-I9502","Galaxy S4 Duos");
        addEntry("Samsung","GT-I9505","Galaxy S4");
        addEntry("Samsung","SGH-I337","Galaxy S4");
        addEntry("Samsung","SCH-I545","Galaxy S4");
        addEntry("Samsung","SGH-M919","Galaxy S4");
        addEntry("Samsung","SPH-L720","Galaxy S4");
        addEntry("Samsung","SGH-I337M","Galaxy S4");
        addEntry("Samsung","GT-I9152","Galaxy Fonblet 5.8");
        addEntry("Samsung","SGH-I827","Galaxy Appeal");
        addEntry("Samsung","SCH-R680","Galaxy Repp");
        addEntry("Samsung","GT-I9082","Galaxy Grand Duos");
        addEntry("Samsung","SPH-D700","Epic Galaxy S");
        addEntry("Samsung","GT-I9070P","Galaxy S Advance");
        addEntry("Samsung","GT-N7105T","Galaxy Note II 4G");
        addEntry("Samsung","SC-03E","Galaxy S III");
        addEntry("Samsung","SCH-R530U","Galaxy S III");
        addEntry("Samsung","GT-I8190N","Galaxy S III Mini NFC");
        addEntry("Samsung","SCH-R530M","Galaxy S III Metro PCS");
        addEntry("Samsung","SCH-I405","Galaxy S Stratosphere");
        addEntry("Samsung","SCL21","Galaxy S III Progre");
        addEntry("Samsung","GT-I9308","Galaxy S III");
        addEntry("Samsung","GT-I9305","Galaxy S III LTE");
        addEntry("Samsung","GT-I9305T","Galaxy S III 4G");
        addEntry("Samsung","GT-I9300","Galaxy S III");
        addEntry("Samsung","GT-I9300T","Galaxy S III");
        addEntry("Samsung","GT-I9103","Galaxy R");
        addEntry("Samsung","GT-I9100","Galaxy S II");
        addEntry("Samsung","GT-I9100P","Galaxy S II");
        addEntry("Samsung","GT-I9100T","Galaxy S II");
        addEntry("Samsung","GT-I9100G","Galaxy S II");
        addEntry("Samsung","GT-I9070","Galaxy S Advance");
        addEntry("Samsung","GT-I9003","Galaxy SL");
        addEntry("Samsung","GT-I9001","Galaxy S Plus");
        addEntry("Samsung","GT-I9000","Galaxy S");
        addEntry("Samsung","GT-I9000B","Galaxy S");
        addEntry("Samsung","GT-I9000T","Galaxy S");
        addEntry("Samsung","GT-I8530","Galaxy Beam");
        addEntry("Samsung","GT-I8320","Vodafone 360 H1");
        addEntry("Samsung","GT-I8160","Galaxy Ace 2");
        addEntry("Samsung","GT-I8160L","Galaxy Ace 2");
        addEntry("Samsung","GT-I8150","Galaxy W");
        addEntry("Samsung","GT-I5500","Galaxy 5");
        addEntry("Samsung","SCH-J021","Galaxy S III Progre");
        addEntry("Samsung","GT-N8000","Galaxy Note 10.1");
        addEntry("Samsung","SHW-M480S","Galaxy Note 10.1");
        addEntry("Samsung","SHW-M480W","Galaxy Note 10.1");
        addEntry("Samsung","GT-N5100","Galaxy Note 8.0");
        addEntry("Samsung","GT-N7000","Galaxy Note");
        addEntry("Samsung","GT-N7005","Galaxy Note LTE");
        addEntry("Samsung","SHV-E160S","Galaxy Note LTE");
        // Letter case is part of the key. This row is found only when the model string uses the
        // same mix of upper and lower case.
        addEntry("Samsung","SCH-i705","Galaxy Tab 2 7.0 4G LTE");
        addEntry("Samsung","GT-I8190","Galaxy S III mini");
        addEntry("Samsung","GT-N8013","Galaxy Note 10.1");
        addEntry("Samsung","GT-N8010","Galaxy Note 10.1");
        addEntry("Samsung","GT-N8005","Galaxy Note 10.1");
        // Repeats a pair inserted earlier in the group with the same name, so the inner map keeps
        // a single entry for it.
        addEntry("Samsung","GT-N8000","Galaxy Note 10.1");
        addEntry("Samsung","GT-N7108","Galaxy Note II");
        addEntry("Samsung","GT-N7105","Galaxy Note II");
        addEntry("Samsung","GT-N7102","Galaxy Note II");
        addEntry("Samsung","GT-N7100","Galaxy Note II");
        addEntry("Samsung","SGH-I897","Captivate");
        addEntry("Samsung","SCH-I605","Galaxy Note II");
        addEntry("Samsung","SCH-R950","Galaxy Note II");
        addEntry("Samsung","SGH-I317","Galaxy Note II");
        addEntry("Samsung","SGH-I317M","Galaxy Note II");
        addEntry("Samsung","SGH-T889","Galaxy Note II");
        addEntry("Samsung","SGH-T889V","Galaxy Note II");
        addEntry("Samsung","SGH-T499","Galaxy Dart");
        addEntry("Samsung","SPH-L900","Galaxy Note II");
        addEntry("Samsung","SCH-N719","Galaxy Note II");
        addEntry("Samsung","SGH-N025","Galaxy Note II");
        addEntry("Samsung","SC-02E","Galaxy Note II");
        addEntry("Samsung","SHV-E250K","Galaxy Note II");
        addEntry("Samsung","SHV-E250L","Galaxy Note II");
        addEntry("Samsung","SHV-E250S","Galaxy Note II");
        addEntry("Samsung","GT-S7500","Galaxy Ace Plus");
        addEntry("Samsung","GT-S7500L","Galaxy Ace Plus");
        addEntry("Samsung","GT-S6802B","Galaxy Ace Duos");
        addEntry("Samsung","GT-S6802","Galaxy Ace Duos");
        addEntry("Samsung","GT-S7562","Galaxy S Duos");
        addEntry("Samsung","GT-S7562L","Galaxy S Duos");
        addEntry("Samsung","GT-S6500D","Galaxy Mini 2");
        addEntry("Samsung","GT-S6102","Galaxy Y Duos");
        addEntry("Samsung","GT-S6102B","Galaxy Y Duos");
        addEntry("Samsung","GT-S5690L","Galaxy Xcover");
        addEntry("Samsung","GT-S5670L","Galaxy Fit");
        addEntry("Samsung","GT-S5670B","Galaxy Fit");
        addEntry("Samsung","GT-S5300","Galaxy Pocket");
        addEntry("Samsung","GT-S5360","Galaxy Y");
        addEntry("Samsung","GT-S5360L","Galaxy Y");
        addEntry("Samsung","GT-S5360B","Galaxy Y");
        addEntry("Samsung","GT-S5570","Galaxy Mini");
        addEntry("Samsung","GT-S5570B","Galaxy Mini");
        addEntry("Samsung","GT-S5570I","Galaxy Mini");
        addEntry("Samsung","GT-S5570L","Galaxy Mini");
        addEntry("Samsung","GT-S5660","Galaxy Gio");
        addEntry("Samsung","GT-S5670","Galaxy Fit");
        // A run of keys that differ only in a trailing letter all map to one name. Each spelling
        // needs its own row, because the lookup does no prefix matching and a bare code without
        // the suffix finds none of them.
        addEntry("Samsung","GT-S5830","Galaxy Ace");
        addEntry("Samsung","GT-S5830B","Galaxy Ace");
        addEntry("Samsung","GT-S5830C","Galaxy Ace");
        addEntry("Samsung","GT-S5830D","Galaxy Ace");
        addEntry("Samsung","GT-S5830i","Galaxy Ace");
        addEntry("Samsung","GT-S5830T","Galaxy Ace");
        addEntry("Samsung","GT-S5830L","Galaxy Ace");
        addEntry("Samsung","GT-S5830M","Galaxy Ace");
        addEntry("Samsung","GT-P7510","Galaxy Tab 10.1");
        addEntry("Samsung","GT-P7501","Galaxy Tab 10.1N 3G");
        addEntry("Samsung","GT-P7500","Galaxy Tab 10.1 3G");
        addEntry("Samsung","GT-P7310","Galaxy Tab 8.9");
        addEntry("Samsung","GT-P7300","Galaxy Tab 8.9");
        addEntry("Samsung","GT-P6810","Galaxy Tab 7.7");
        addEntry("Samsung","GT-P6800","Galaxy Tab 7.7");
        addEntry("Samsung","GT-P6210","Galaxy Tab 7.0 Plus");
        addEntry("Samsung","GT-P6200","Galaxy Tab 7.0 Plus");
        addEntry("Samsung","GT-P6200L","Galaxy Tab 7.0 Plus");
        addEntry("Samsung","GT-P5100","Galaxy Tab 2 10.1");
        addEntry("Samsung","GT-P5113","Galaxy Tab 2 10.1");
        addEntry("Samsung","GT-P5110","Galaxy Tab 2 10.1");
        addEntry("Samsung","GT-P3113","Galaxy Tab 2 7.0");
        addEntry("Samsung","GT-P3110","Galaxy Tab 2 7.0");
        addEntry("Samsung","GT-P3100","Galaxy Tab 2 7.0");
        addEntry("Samsung","GT-P3100B","Galaxy Tab 2 7.0");
        addEntry("Samsung","GT-P1000","Galaxy Tab");
        addEntry("Samsung","GT-P1000L","Galaxy Tab");
        addEntry("Samsung","SHV-E210S","Galaxy S III");
        addEntry("Samsung","SHW-M250S","Galaxy S II");
        addEntry("Samsung","SGH-I777","Galaxy S II");
        addEntry("Samsung","SGH-I747M","Galaxy S III");
        addEntry("Samsung","SGH-I727","Galaxy S II Skyrocket");
        addEntry("Samsung","SGH-I717","Galaxy Note");
        addEntry("Samsung","SGH-T959","Vibrant");
        addEntry("Samsung","SGH-T769","Galaxy S Blaze 4G");
        addEntry("Samsung","SGH-T759","Exhibit 4G");
        addEntry("Samsung","SGH-T999","Galaxy S III");
        addEntry("Samsung","SGH-T999V","Galaxy S III");
        addEntry("Samsung","SGH-T989","Galaxy S II");
        addEntry("Samsung","SGH-T839","T-Mobile Sidekick 4G");
        addEntry("Samsung","SCH-I589","Galaxy Ace Duos");
        addEntry("Samsung","SCH-I535","Galaxy S III");
        addEntry("Samsung","SGH-I747","Galaxy S III");
        addEntry("Samsung","SPH-L710","Galaxy S III");
        addEntry("Samsung","SC-06D","Galaxy S III");
        addEntry("Samsung","SPH-M930","Transform Ultra");
        addEntry("Samsung","SCH-R530","Galaxy S III");
        addEntry("Samsung","SCH-I939D","Galaxy S III (Dual SIM)");
        addEntry("Samsung","SCH-R920","Galaxy Attain 4G");
        addEntry("Samsung","SCH-R720","Admire");
        addEntry("Samsung","SPH-M820-BST","Galaxy Prevail");
        addEntry("Samsung","SPH-D710","Galaxy S II Epic 4G Touch");
        addEntry("Samsung","GT-B5512","Galaxy Y Pro Duos");
        addEntry("Samsung","GT-B5510B","Galaxy Y Pro");
        addEntry("Samsung","SHW-M110S","Galaxy S");
        addEntry("Samsung","SHW-M250K","Galaxy S II");
        // A later row in this group uses the same model key with a different name, and it
        // overwrites this one.
        addEntry("Samsung","SHV-E120S","Galaxy S II HD LTE");
        addEntry("Samsung","SHV-E210K","Galaxy S III LTE");
        addEntry("Samsung","SHW-M340S","Galaxy M Style");
        addEntry("Samsung","SCH-M828C","Galaxy Precedent");
        addEntry("Samsung","GT-S5839i","Galaxy Ace VE");
        addEntry("Samsung","GT-I5700","Galaxy Spica");
        addEntry("Samsung","EK-GC100","Galaxy Camera");
        addEntry("Samsung","SHW-M440S","Galaxy S III");
        addEntry("Samsung","ISW11SC","Galaxy S II WiMAX");
        addEntry("Samsung","SHW-M250L","Galaxy S II");
        addEntry("Samsung","GT-S5300B","Galaxy Pocket");
        addEntry("Samsung","SGH-T679","Galaxy Exhibit II 4G");
        addEntry("Samsung","SCH-R830","Galaxy Axiom");
        addEntry("Samsung","GT-S5360T","Galaxy Y");
        addEntry("Samsung","SC-01D","Galaxy Tab 10.1 LTE");
        addEntry("Samsung","SC-02C","Galaxy S II");
        addEntry("Samsung","SC-05D","Galaxy Note");
        addEntry("Samsung","SHV-E160K","Galaxy Note LTE");
        addEntry("Samsung","SHV-E170K","Galaxy R Style");
        addEntry("Samsung","GT-I5800","Galaxy 3");
        addEntry("Samsung","GT-I9100M","Galaxy S II");
        addEntry("Samsung","SGH-I757M","Galaxy S II");
        addEntry("Samsung","SGH-I727R","Galaxy S II");
        addEntry("Samsung","SGH-I927","Galaxy S II");
        addEntry("Samsung","SGH-T989D","Galaxy S II");
        // Overwrites the earlier name stored for this key in the group, so lookups return this
        // text.
        addEntry("Samsung","SHV-E120S","Galaxy S II LTE");
        addEntry("Samsung","SHV-E110S","Galaxy S II LTE");
        addEntry("Samsung","GT-S5302","Galaxy Pocket Duos");
        addEntry("Samsung","SHW-M130L","Galaxy U");
        addEntry("Samsung","GT-I5510","Callisto");
        addEntry("Samsung","SC-03D","Galaxy S II HD LTE");
        addEntry("Samsung","SHV-E120L","Galaxy S II HD");
        addEntry("Samsung","SCH-I500","Fascinate");
        addEntry("Samsung","SGH-I997","Infuse 4G");
        addEntry("Samsung","SCH-I200","Stellar 4G");
        addEntry("Samsung","SCH-i509","Galaxy Y");
        addEntry("Samsung","YP-G70","Galaxy S WiFi 5.0");
        addEntry("Samsung","SGH-T959V","Galaxy S 4G");
        addEntry("Samsung","SHW-M290K","Galaxy Gio");
        addEntry("Samsung","GT-B5330","Galaxy Chat");
        addEntry("Samsung","SHV-E210L","Galaxy S III LTE");
        addEntry("Samsung","SPH-M580","Replenish");
        addEntry("Samsung","SCH-I400","Continuum");
        addEntry("Samsung","SCH-R730","Transfix");
        addEntry("Samsung","SHW-M180S","Galaxy Tab 7.0");
        addEntry("Samsung","SPH-P100","Galaxy Tab 7.0");
        addEntry("Samsung","SPH-M580BST","Replenish");
        addEntry("Samsung","SHW-M480K","Galaxy Note 10.1");
        addEntry("Samsung","SPH-M920","Transform");
        addEntry("Samsung","SGH-I9000","Galaxy S");
        addEntry("Samsung","GT-S5690","Galaxy Xcover");
        addEntry("Samsung","SCH-I110","Illusion");
        addEntry("Samsung","SGH-I717M","Galaxy Note");
        addEntry("Samsung","SPH-M950","Galaxy Reverb");
        addEntry("Samsung","SHW-M190S","Galaxy S Hoppin");
        addEntry("Samsung","SCH-I510","Droid Charge");
        addEntry("Samsung","GT-S5363","Galaxy Young");
        addEntry("Samsung","SCH-L710","Galaxy S III");
        // Last row for the first brand key. Rows for other brands follow, each beginning a
        // separate inner map.
        addEntry("Samsung","SCH-R910","Galaxy Indulge");
        // First row under a new brand key, so addEntry creates its inner map here. Several codes
        // in this group appear both bare and with a prefix and hyphen in front. Each spelling is a
        // separate key, so both forms need rows to be found.
        addEntry("LG","D805","G2");
        addEntry("LG","L22","isai");
        addEntry("LG","11T740","X Note");
        addEntry("LG","E470f","Optimus L4 II Tri");
        addEntry("LG","E610","Optimus L5");
        addEntry("LG","LS840","Viper 4G LTE");
        addEntry("LG","P350","Optimus Me");
        // A key made only of digits is still a String. It matches only a model string with exactly
        // these characters, with no leading zeros or other padding.
        addEntry("LG","730","Venice");
        addEntry("LG","E435f","Optimus L3 II Dual");
        addEntry("LG","E510f","Optimus Hub");
        addEntry("LG","E440","Optimus L4 II");
        addEntry("LG","LS980","G2 Sprint");
        addEntry("LG","LG-LS970","Optimus G");
        addEntry("LG","P500","Optimus One");
        addEntry("LG","LG-P715","Optimus L7 II Dual");
        addEntry("LG","P700","Optimus L7");
        addEntry("LG","LG-LW690","Optimus C");
        addEntry("LG","LG-E405","Optimus L3");
        addEntry("LG","LG-E510f","Optimus Hub");
        addEntry("LG","LG-P705f","Optimus L7");
        addEntry("LG","P880","Optimus 4X HD");
        addEntry("LG","F300L","Optimus Vu 3");
        addEntry("LG","P970","Optimus Black");
        addEntry("LG","E405f","Optimus L3");
        addEntry("LG","P716","Optimus L7II");
        addEntry("LG","P990","Optimus 2X");
        addEntry("LG","E615f","Optimus L5 Dual");
        addEntry("LG","E400f","Optimus L3");
        addEntry("LG","F320L","G2");
        // A key may contain a space. The model string must include that same single space to
        // match, and a trimmed or hyphenated variant does not.
        addEntry("LG","VS930 4G","Spectrum II");
        addEntry("LG","D801","G2");
        addEntry("LG","LG-E739","myTouch");
        addEntry("LG","F240K","Optimus G Pro");
        addEntry("LG","P760","Optimus L9");
        addEntry("LG","E400","Optimus L3");
        addEntry("LG","F160K","Optimus LTE2");
        addEntry("LG","D800","G2");
        addEntry("LG","F320K","G2 LTE-A");
        addEntry("LG","E612","Optimus L5");
        addEntry("LG","V500","G Pad 8.3");
        addEntry("LG","F220K","Optimus GK");
        addEntry("LG","F320S","Optimus S G2");
        addEntry("LG","E975","Optimus G");
        addEntry("LG","MS770","Motion 4G");
        addEntry("LG","P765","Optimus L9");
        addEntry("LG","F240","Optimus G Pro");
        addEntry("LG","E988","Optimus G Pro");
        addEntry("LG","D802","G2");
        addEntry("LG","L-01F","G2");
        addEntry("LG","E986","Optimus G Pro");
        addEntry("LG","LG-E986","Optimus G Pro");
        addEntry("LG","L-05E","Optimus it");
        addEntry("LG","L-04E","Optimus G Pro");
        addEntry("LG","LG-F240L","Optimus G Pro 5.5");
        addEntry("LG","LG-E989","Optimus G Pro 5.5");
        addEntry("LG","L-05D","Optimus it");
        addEntry("LG","LG-F240K","Optimus G Pro");
        addEntry("LG","LG-F240S","Optimus G Pro 4G LTE");
        addEntry("LG","LG-F160","Optimus LTE2");
        addEntry("LG","VS980 4G","G2 LTE");
        addEntry("LG","LG-F320S","G2");
        addEntry("LG","LG-F320K","G2");
        addEntry("LG","LG-F320L","G2");
        addEntry("LG","LG-E430","Optimus L3 II");
        addEntry("LG","LG-E400","Optimus L3");
        addEntry("LG","LG-E400f","Optimus L3");
        addEntry("LG","L-01D","Nitro HD");
        addEntry("LG","LG-F160K","Optimus LTE2");
        addEntry("LG","LG-P999","Optimus 2X");
        addEntry("LG","LG-MS690","Optimus M");
        addEntry("LG","LG-P970","Optimus Black");
        addEntry("LG","LG-P920","Optimus 3D");
        addEntry("LG","LG-F180S","Optimus G");
        addEntry("LG","LG-P990","Optimus 2X");
        addEntry("LG","LG-P705","Optimus L7");
        addEntry("LG","LG-P700","Optimus L7");
        addEntry("LG","LG-E610","Optimus L5");
        addEntry("LG","LG-P690","Optimus Net");
        addEntry("LG","LG-P500","Optimus One");
        addEntry("LG","LG-P500h","Optimus One");
        addEntry("LG","LG-P503","Optimus One");
        addEntry("LG","LG-P504","Optimus One");
        addEntry("LG","LG-P509","Optimus One");
        addEntry("LG","LG-E405f","Optimus L3");
        addEntry("LG","LG-MS770","Motion 4G");
        addEntry("LG","LG-MS695","Optimus M+");
        addEntry("LG","LG-P350g","Optimus Me");
        addEntry("LG","LG-P708g","Optimus L7");
        addEntry("LG","LG-LU6200","Optimus LTE");
        addEntry("LG","LGL35G","Optimus Logic");
        addEntry("LG","LG-SU760","Optimus 3D");
        addEntry("LG","LG-E612","Optimus L5");
        addEntry("LG","LS670","Optimus S");
        addEntry("LG","L-01E","Optimus G");
        addEntry("LG","LG-LU8300","Optimus PAD LTE");
        addEntry("LG","LG-F120K","Optimus LTE TAG");
        addEntry("LG","LG-US670","Optimus U");
        addEntry("LG","LG-E510","Optimus Hub");
        addEntry("LG","LGL21","Optimus G");
        addEntry("LG","LG-F160S","Optimus LTE 2");
        addEntry("LG","LG-E720","Optimus Chic");
        addEntry("LG","VM670","Optimus V");
        addEntry("LG","LG-VM670","Optimus V");
        addEntry("LG","LG-E612f","Optimus L5");
        addEntry("LG","LG-F160LV","Optimus LTE 2 VoLTE");
        addEntry("LG","LG-SU660","Optimus 2X");
        addEntry("LG","LG-P970h","Optimus Black");
        addEntry("LG","KU9500","Optimus Z");
        addEntry("LG","SU950","Optimus Z");
        addEntry("LG","LG-VM696","Optimus Elite");
        addEntry("LG","LG-LS696","Optimus Elite");
        addEntry("LG","LG-P880","Optimus 4X HD");
        addEntry("LG","LG-LG855","Marquee");
        addEntry("LG","LG-LS855","Marquee");
        addEntry("LG","LG-P925","Thrill 4G");
        addEntry("LG","LG-SU640","Optimus LTE");
        addEntry("LG","LG-P940","Prada 3.0");
        addEntry("LG","LG-E510g","Optimus Hub");
        addEntry("LG","LGL45C","Optimus Net");
        addEntry("LG","LG-P698","Optimus Net Dual");
        addEntry("LG","LG-P698f","Optimus Net Dual");
        addEntry("LG","LG-LS840","Viper 4G LTE");
        addEntry("LG","AS740","Axis");
        addEntry("LG","LG-P760","Optimus L9");
        addEntry("LG","LG-P765","Optimus L9");
        addEntry("LG","LGL75C","Optimus Zip");
        addEntry("LG","LG-E730","Optimus Sol");
        addEntry("LG","LG-P350","Optimus Me");
        addEntry("LG","LG-MS910","Esteem");
        addEntry("LG","LG-C660","Optimus Pro");
        addEntry("LG","LG-VM701","Optimus Slider");
        addEntry("LG","LG-LU6500","Optimus Q2");
        addEntry("LG","LG-P725","Optimus 3D Max");
        addEntry("LG","LG-P920h","Optimus 3D");
        addEntry("LG","LG-F160L","Optimus LTE2");
        addEntry("LG","VS910 4G","Revolution");
        addEntry("LG","LG-P930","Nitro HD");
        addEntry("LG","LG-C660h","Optimus Pro");
        addEntry("LG","LGL55C","Optimus Q");
        addEntry("LG","GT540","Optimus");
        addEntry("LG","LG-E615f","Optimus L5");
        addEntry("LG","LG-P506","Thrive");
        addEntry("LG","LG-P769","Optimus L9");
        addEntry("LG","LG-P768","Optimus L9");
        addEntry("LG","LG-E612g","Optimus L5");
        addEntry("LG","LG-E615","Optimus L5");
        addEntry("LG","LG-E400g","Optimus L3");
        addEntry("LG","LG-MS870","Optimus Spirit 4G");
        addEntry("LG","LG-E988","Optimus G Pro");
        addEntry("LG","LG-E980","Optimus G Pro");
        addEntry("LG","LG-E975","Optimus G");
        addEntry("LG","LG-D802","Optimus G2");
        addEntry("LG","LG-D802TA","Optimus G2");
        addEntry("LG","LG-D803","Optimus G2");
        addEntry("LG","LG-KU5900","Optimus Black");
        addEntry("LG","LG-E970","Optimus G");
        addEntry("LG","LG-L38C","Optimus Dynamic");
        // New brand key, so addEntry creates its inner map on this row. The rows below with the
        // same brand string go into it.
        addEntry("Motorola","XT1049","Moto X");
        addEntry("Motorola","XT912A","Droid Razr");
        addEntry("Motorola","XT1056","Moto X");
        addEntry("Motorola","XT1053","Moto X");
        addEntry("Motorola","201M","Razr M");
        addEntry("Motorola","XT1058","Moto X");
        addEntry("Motorola","XT1080","Droid Ultra");
        addEntry("Motorola","XT1030","Droid Mini");
        addEntry("Motorola","MOTWX435KT","Triumph");
        addEntry("Motorola","XT390","MotoSmart");
        addEntry("Motorola","XT305","MotoSmart ME");
        addEntry("Motorola","XT897","Photon Q 4G LTE");
        addEntry("Motorola","ISW11M","Photon");
        addEntry("Motorola","XT530","Fire XT");
        addEntry("Motorola","XT531","Fire XT");
        addEntry("Motorola","XT615","Moto");
        // The plus sign is an ordinary character of the key. A model string must end with it to
        // match this row.
        addEntry("Motorola","ME525+","Moto");
        addEntry("Motorola","XT907","Droid Razr M");
        addEntry("Motorola","XT906","Droid Razr M");
        addEntry("Motorola","XT905","Droid Razr M");
        addEntry("Motorola","XT926","Droid Razr HD");
        addEntry("Motorola","MB886","Atrix HD");
        addEntry("Motorola","XT303","Motosmart Me");
        addEntry("Motorola","XT925","Razr HD");
        addEntry("Motorola","XT860","Milestone 3");
        addEntry("Motorola","XT920","Razr D3");
        addEntry("Motorola","XT919","Razr D3");
        addEntry("Motorola","XT918","Razr D1");
        addEntry("Motorola","XT916","Razr D1");
        addEntry("Motorola","XT910","Razr");
        addEntry("Motorola","XT890","Razr i");
        addEntry("Motorola","XT687","Atrix TV");
        addEntry("Motorola","MB860","Atrix 4G");
        addEntry("Motorola","ME865","Atrix 2");
        addEntry("Motorola","MZ601","XOOM");
        addEntry("Motorola","MZ604","XOOM");
        addEntry("Motorola","MB861","Atrix");
        addEntry("Motorola","MB865","Atrix 2");
        addEntry("Motorola","XT320","DEFY Mini");
        addEntry("Motorola","MB526","DEFY+");
        addEntry("Motorola","MB525","DEFY");
        addEntry("Motorola","A953","Milestone 2");
        addEntry("Motorola","MB855","Photon 4G");
        addEntry("Motorola","XT317","Spice Key");
        // Another brand key starts here and gets its own inner map. A code in this group can also
        // exist under another brand without the two rows affecting each other.
        addEntry("HTC","VLE_U","One S");
        addEntry("HTC","PN071","One Google Edition");
        addEntry("HTC","M7WLS","One");
        addEntry("HTC","802w","One");
        addEntry("HTC","PG762","Wildfire S");
        addEntry("HTC","PG86100","EVO 3D");
        addEntry("HTC","ISW12HT","EVO 3D");
        addEntry("HTC","PC36100","EVO 4G");
        addEntry("HTC","PG06100","Shift 3D");
        addEntry("HTC","ADR6350","Droid Incredible 2");
        addEntry("HTC","6435LVW","Droid Incredible X");
        addEntry("HTC","ADR6400L","ThunderBolt");
        addEntry("HTC","ADR6425LVW","Rezound");
        addEntry("HTC","ISW13HT","J");
        addEntry("HTC","HTL21","J Butterfly");
        addEntry("HTC","PH39100","Vivid");
        addEntry("HTC","HTL22","J One");
        addEntry("HTC","X515E","Rider");
        addEntry("HTC","U8800","Ideos X5");
        // New brand group. Several different keys here share one name, which the value side
        // allows.
        addEntry("Acer","S520","Liquid S2");
        addEntry("Acer","B1-A71","Iconia Tab");
        addEntry("Acer","Z110","Liquid");
        addEntry("Acer","A110","Iconia Tab");
        addEntry("Acer","Z130","Liquid Z3");
        addEntry("Acer","A1-810","Iconia A");
        addEntry("Acer","A101","Iconia Tab");
        addEntry("Acer","A200","Iconia Tab");
        addEntry("Acer","A210","Iconia Tab");
        addEntry("Acer","A500","Iconia Tab");
        addEntry("Acer","A700","Iconia A");
        addEntry("Acer","V370","Liquid E2 Duo");
        addEntry("Acer","E350","Liquid Gallant");
        // New brand group with its own inner map.
        addEntry("Asus","K00C","Transformer Pad");
        addEntry("Asus","K00G","FonePad Note 6");
        // This key contains a space between two words. Only a model string with exactly that text
        // matches.
        addEntry("Asus","Pad TF300T","Transformer Pad");
        addEntry("Asus","T10xTA","Transformer Book");
        addEntry("Asus","K00E","FonePad HD 7");
        addEntry("Asus","TF101","Transformer");
        addEntry("Asus","ME302C","MeMO Pad FHD 10");
        addEntry("Asus","ME173X","MeMO Pad HD 7");
        // The escaped quote in the name is stored as a literal double-quote character, and
        // getMarketName returns it as part of the string.
        addEntry("Asus","ME301T","MeMO Pad Smart 10\"");
        addEntry("Asus","ME371MG","Fonepad");
        // New brand group, so addEntry creates another inner map.
        addEntry("ZTE","V975","Geek");
        addEntry("ZTE","V793","Kis Flex");
        addEntry("ZTE","N9120","Avid 4G");
        addEntry("ZTE","V8403","Viettel");
        addEntry("ZTE","V987","Grand X Quad");
        addEntry("ZTE","N986","Andromax V");
        addEntry("ZTE","Z990G","Merit");
        addEntry("ZTE","V970","Grand X");
        addEntry("ZTE","X850","Racer");
        addEntry("ZTE","N860","Warp");
        addEntry("ZTE","X500","Score");
        addEntry("ZTE","Z990","Avail");
        addEntry("ZTE","V9A","Light Tab 2");
        // New brand key. Several model codes here also appear below under a second, longer brand
        // string. Those rows sit in separate inner maps, so the brand argument picks which name
        // comes back, even where both rows give the same text.
        addEntry("Sony","M35c","Xperia SP");
        addEntry("Sony","SOL24","Xperia Z Ultra");
        addEntry("Sony","C5306","Xperia SP LTE");
        addEntry("Sony","SO-02F","Xperia Z1 f");
        addEntry("Sony","C6843","Xperia Z Ultra LTE");
        addEntry("Sony","C6943","Xperia Z1 LTE");
        addEntry("Sony","C6506","Xperia ZL");
        addEntry("Sony","C1904","Xperia M");
        addEntry("Sony","C1604","Xperia E Dual");
        addEntry("Sony","C1605","Xperia E Dual");
        addEntry("Sony","L36h","Xperia Z");
        addEntry("Sony","C2104","Xperia L");
        addEntry("Sony","SGPT13","Xperia Tablet S");
        addEntry("Sony","SGPT12","Xperia Tablet S");
        addEntry("Sony","C6503","Xperia ZL");
        addEntry("Sony","ST21i2","Xperia Tipo Dual");
        addEntry("Sony","LT22i","Xperia P");
        addEntry("Sony","C2305","Xperia C");
        addEntry("Sony","SO-03E","Xperia Tablet Z LTE");
        addEntry("Sony","C5502","Xperia ZR");
        addEntry("Sony","SO-04E","Xperia A");
        addEntry("Sony","C6806","Xperia Z Ultra LTE");
        addEntry("Sony","C6906","Xperia Z1");
        addEntry("Sony","SOL23","Xperia Z1");
        addEntry("Sony","SOL21","Xperia VL");
        addEntry("Sony","LT29i","Xperia TX Hayabusa");
        addEntry("Sony","L39h","Xperia Z Ultra");
        // The name embeds a quoted word using escaped quotes. They come back as literal
        // double-quote characters in the returned name.
        addEntry("Sony","SO-01F","Xperia Z1 F \"Honami mini\"");
        addEntry("Sony","C6833","Xperia Z Ultra");
        addEntry("Sony","C6902","Xperia Z1");
        addEntry("Sony","C6903","Xperia Z1 LTE");
        addEntry("Sony","NSZ-GU1","BRAVIA Smart Stick");
        addEntry("Sony","SO-05D","Xperia SX");
        addEntry("Sony","C1905","Xperia M");
        addEntry("Sony","C5503","Xperia ZR LTE");
        addEntry("Sony","C6502","Xperia ZL");
        addEntry("Sony","C2105","Xperia Z L");
        addEntry("Sony","C6802","Xperia Z Ultra");
        addEntry("Sony","C5303","Xperia SP LTE");
        addEntry("Sony","C5302","Xperia SP");
        addEntry("Sony","SOL22","Xperia UL");
        addEntry("Sony","SGP312","Xperia Tablet Z Wifi");
        addEntry("Sony","SGP321","Xperia Tablet Z LTE");
        addEntry("Sony","SGP311","Xperia Tablet Z");
        addEntry("Sony","C1505","Xperia E");
        addEntry("Sony","ST21i","Xperia tipo");
        addEntry("Sony","ST21a","Xperia tipo");
        addEntry("Sony","ST23i","Xperia miro");
        addEntry("Sony","ST23a","Xperia miro");
        addEntry("Sony","ST25i","Xperia U");
        addEntry("Sony","ST25a","Xperia U");
        addEntry("Sony","LT25i","Xperia V");
        addEntry("Sony","LT25a","Xperia V");
        addEntry("Sony","C6603","Xperia Z");
        addEntry("Sony","C6602","Xperia Z");
        addEntry("Sony","SO-02E","Xperia Z");
        addEntry("Sony","ST26i","Xperia J");
        addEntry("Sony","ST26a","Xperia J");
        addEntry("Sony","ST27i","Xperia go");
        addEntry("Sony","ST27a","Xperia go");
        addEntry("Sony","MT27i","Xperia sola");
        addEntry("Sony","MT27a","Xperia sola");
        addEntry("Sony","LT30p","Xperia Mint");
        addEntry("Sony","SO-04D","Xperia GX");
        addEntry("Sony","SO-01E","Xperia AX");
        // A different brand string from the group above, so it gets its own inner map. A model
        // present in both groups is found only under the brand string the caller passes.
        addEntry("Sony Ericsson","LT28at","Xperia ion");
        addEntry("Sony Ericsson","E15a","Xperia X8");
        addEntry("Sony Ericsson","LT22i","Xperia P");
        addEntry("Sony Ericsson","LT22a","Xperia P");
        addEntry("Sony Ericsson","MT11i","Xperia neo V");
        addEntry("Sony Ericsson","MT11a","Xperia neo V");
        addEntry("Sony Ericsson","MT15i","Xperia neo");
        addEntry("Sony Ericsson","MT15a","Xperia neo");
        addEntry("Sony Ericsson","MT25i","Xperia neo L");
        addEntry("Sony Ericsson","MT25a","Xperia neo L");
        addEntry("Sony Ericsson","MK16i","Xperia pro");
        addEntry("Sony Ericsson","ST15i","Xperia mini");
        addEntry("Sony Ericsson","ST15a","Xperia mini");
        addEntry("Sony Ericsson","ST17i","Xperia active");
        addEntry("Sony Ericsson","ST17a","Xperia active");
        addEntry("Sony Ericsson","ST18i","Xperia ray");
        addEntry("Sony Ericsson","ST18a","Xperia ray");
        addEntry("Sony Ericsson","ST25i","Xperia U");
        addEntry("Sony Ericsson","ST25a","Xperia U");
        addEntry("Sony Ericsson","SK17i","Xperia mini pro");
        addEntry("Sony Ericsson","R800a","Xperia Play");
        addEntry("Sony Ericsson","R800i","Xperia Play");
        addEntry("Sony Ericsson","LT28h","Xperia ion HSPA");
        addEntry("Sony Ericsson","LT15i","Xperia Arc");
        addEntry("Sony Ericsson","LT15a","Xperia Arc");
        addEntry("Sony Ericsson","LT18i","Xperia Arc S");
        addEntry("Sony Ericsson","LT18a","Xperia Arc S");
        addEntry("Sony Ericsson","LT26i","Xperia S");
        addEntry("Sony Ericsson","LT26a","Xperia S");
        addEntry("Sony Ericsson","LT26w","Xperia acro S");
        addEntry("Sony Ericsson","IS11S","Xperia acro");
        addEntry("Sony Ericsson","IS12S","Xperia acro HD");
        addEntry("Sony Ericsson","WT19i","Live with Walkman");
        addEntry("Sony Ericsson","X10i","Rachael");
        addEntry("Sony Ericsson","SO-02C","Xperia acro");
        addEntry("Sony Ericsson","SO-03D","Xperia acro HD");
        addEntry("Sony Ericsson","SO-03C","Xperia ray");
        addEntry("Sony Ericsson","E15i","Xperia X8");
        // The same model code appears in the group above with a name that differs only in letter
        // case. The caller's brand string decides which of the two strings is returned.
        addEntry("Sony Ericsson","MT27i","Xperia Sola");
        addEntry("Sony Ericsson","U20i","Xperia X10 mini pro");
        addEntry("Sony Ericsson","WT19a","Live with Walkman");
        addEntry("Panasonic","003P","Sweety");
        addEntry("Panasonic","P-02E","Eluga X");
        addEntry("Panasonic","P-02D","Lumix");
        addEntry("Sharp","SH-02F","Aquos Phone EX");
        addEntry("Sharp","SBM302SH","Aquos Phone Xx");
        addEntry("Sharp","SH-01FDQ","Dragon Quest");
        addEntry("Sharp","SH-01F","Aquos Phone Zeta");
        addEntry("Sharp","SHL23","Aquos Phone Serie");
        addEntry("Sharp","SH-10D","Aquos Phone");
        addEntry("Sharp","SH-01D","Aquos Phone");
        addEntry("Sharp","ISW16SH","Aquos Phone Serie");
        addEntry("Sharp","SBM206SH","Aquos Phone Xx");
        addEntry("Sharp","SH-08E","Aquos Pad");
        addEntry("Sharp","SH-12C","Aquos Phone");
        addEntry("Sharp","SH-06D","Aquos Phone Nerv");
        addEntry("Sharp","SH-09D","Aquos Phone Zeta");
        addEntry("Sharp","SH-02E","Aquos Phone Zeta");
        addEntry("Sharp","SH-06E","Aquos Phone Zeta");
        addEntry("Sharp","SHL22","Aquos Phone Serie");
        addEntry("Sharp","SHL21","Aquos Phone Serie");
        addEntry("Sharp","SHT21","Aquos Pad");
        addEntry("Sharp","SBM005SH","Galapagos");
        addEntry("Sharp","SBM003SH","Galapagos");
        addEntry("Sharp","SBM106SH","Aquos Phone Xx");
        // New brand group. It holds the same code in upper and lower case as separate keys, so
        // either spelling matches its own row.
        addEntry("Huawei","dtab01","dTab");
        addEntry("Huawei","U8655-1","Ascend");
        addEntry("Huawei","H866C","Ascend Y");
        addEntry("Huawei","U8655","Ascend Y200");
        addEntry("Huawei","C8812","Ascend");
        addEntry("Huawei","Y300-0100","Ascend");
        addEntry("Huawei","P6-U06","Ascend P6");
        addEntry("Huawei","U9202L-1","Ascend P1 LTE");
        addEntry("Huawei","U9508","Honor 2");
        addEntry("Huawei","MT1-U06","Ascend Mate");
        addEntry("Huawei","U9200","Ascend P1");
        addEntry("Huawei","T9200","Ascend P1 TD");
        addEntry("Huawei","U8510","Ideos X3");
        // The lowercase spelling is a separate key from the upper-case one further down in this
        // group. Both are added, so a lookup with either case succeeds.
        addEntry("Huawei","u8800","Ideos X5");
        addEntry("Huawei","U8800Pro","Ideos X5");
        addEntry("Huawei","U8800-51","Impulse 4G");
        addEntry("Huawei","U8815","Ascend G300");
        addEntry("Huawei","M865C","Ascend II");
        addEntry("Huawei","M865","Ascend II");
        addEntry("Huawei","U8650","Sonic");
        // The slash is part of a single key. Only the whole text with the slash matches, and
        // neither half on its own finds this row.
        addEntry("Huawei","U8220/U8230","Pulse");
        addEntry("Huawei","U8665","Fusion 2");
        addEntry("Huawei","U8850","Vision");
        addEntry("Huawei","U8180","Ideos X1");
        addEntry("Huawei","CM980","Evolucion II");
        addEntry("Huawei","U8661","Sonic+");
        addEntry("Huawei","M886","Mercury");
        addEntry("Huawei","S7","IDEOS Slim");
        addEntry("Huawei","U8860","Honor");
        addEntry("Huawei","U8120","Joy");
        addEntry("Huawei","U8600","Spark");
        addEntry("Huawei","U8800","Ideos X5");
        addEntry("Huawei","U8836D","Ascend G500 pro");
        addEntry("Huawei","u8510","Ideos X3");
        // Repeats a pair already added in this group with the same name, so the entry is
        // unchanged. The lowercase spelling just above remains a separate key.
        addEntry("Huawei","U8510","Ideos X3");
        addEntry("Rockchip","U30GT-H","Cube");
        // The brand key is stored with the HTML entity "&amp;". Only a brand string containing
        // that exact text reaches these Nook rows; "Barnes & Noble" does not.
        addEntry("Barnes &amp; Noble","BNTV600","Nook HD+");
        addEntry("Barnes &amp; Noble","BNTV400","Nook HD");
        addEntry("Barnes &amp; Noble","BNTV250","Nook");
        addEntry("Barnes &amp; Noble","BNRV200","Nook Color");
        // A brand key with a single row still gets its own one-entry inner map. Lookups for this
        // brand find nothing else.
        addEntry("Sprd","R5830i","Galaxy Ace");
        // New brand group. Its keys share a common prefix, but each is matched as a whole string.
        addEntry("Pantech","IM-A900K","Vega Secret Up");
        addEntry("Pantech","IM-A890L","Vega Secret Note");
        addEntry("Pantech","IM-A890S","Vega Secret Note");
        addEntry("Pantech","IM-A890K","Vega Secret Note");
        addEntry("Pantech","IM-A850K","Vega R3");
        addEntry("Pantech","IM-A870K","Vega Iron");
        addEntry("Pantech","IM-A880S","Vega LTE-A");
        addEntry("Pantech","P9070","Burst");
        addEntry("Pantech","IM-A770K","Vega Racer");
        addEntry("Pantech","IM-A830L","Vega Racer 2");
        addEntry("Pantech","IM-A830K","Vega Racer 2");
        addEntry("Pantech","IM-A840S","Vega S5");
        addEntry("Pantech","IM-A850L","Vega R3");
        addEntry("Pantech","IM-T100K","Vega No 5");
        addEntry("Pantech","P9090","Magnus");
        addEntry("Pantech","IM-A870S","Vega Iron");
        // First rows for this brand key. More rows for the same brand come much later in the list,
        // and addEntry adds them to this same inner map rather than making a new one.
        addEntry("Kyocera","KYL22","Digno M");
        addEntry("Kyocera","ISW11K","Digno");
        addEntry("Kyocera","KYL21","Digno S");
        addEntry("Kyocera","C5170","Hydro");
        addEntry("Kyocera","E6710","Torque");
        addEntry("Kyocera","C5155","Rise");
        addEntry("Kyocera","C5121","Milano");
        addEntry("Kyocera","C5120","Milano");
        addEntry("YuLong","5860E","Coolpad Quattro 4G");
        addEntry("YuLong","5860S","Coolpad");
        // The key includes a word and a space before the code. A model string holding only the
        // code does not match.
        addEntry("DmTech","Tablet 9748DCB","Surfplatta 10");
        addEntry("Fujitsu","F-02F","Arrows Tab");
        addEntry("Fujitsu","301F","Arrows A");
        addEntry("Fujitsu","F-01D","Arrows Tab LTE");
        addEntry("Fujitsu","FJL22","Arrows Z");
        addEntry("Fujitsu","F-06E","Arrows NX");
        addEntry("Fujitsu","F-01F","Arrows NX");
        addEntry("Fujitsu","F-05D","Arrows X LTE");
        addEntry("Fujitsu","F-04E","Arrows V");
        addEntry("Fujitsu","F-03D","Arrows Kiss");
        addEntry("Fujitsu","F-10D","Arrows X");
        addEntry("Fujitsu","F-11D","Arrows Me");
        addEntry("Fujitsu","F-12C","Globe-Trotter Classic");
        // The same model key is inserted again lower in this group with a different name, and that
        // later row overwrites this one.
        addEntry("Fujitsu","ISW13F","Arrows Z");
        addEntry("Fujitsu","ISW11F","Arrows Z");
        addEntry("Fujitsu","201F","Arrows A");
        addEntry("Fujitsu","101F","Arrows A");
        addEntry("Fujitsu","T-01C","Regza Phone");
        addEntry("Fujitsu","T-01D","Regza Phone");
        addEntry("Fujitsu","T-02D","Regza");
        addEntry("Fujitsu","IS04","Regza Phone");
        // Overwrites the name stored earlier in the group for this model key. Lookups for the pair
        // return this text.
        addEntry("Fujitsu","ISW13F","Regza Phone");
        addEntry("Fujitsu","FAR7","Blaze Tablet");
        addEntry("PB","G100W","Liberty Tab");
        // The brand string and the model string are equal here. They are still looked up
        // separately, first in the outer map and then in that brand's inner map.
        addEntry("Mi-A351","Mi-A351","Mi-Fone");
        addEntry("Lenovo","P770","IdeaPhone");
        addEntry("Lenovo","A3000-H","IdeaTab");
        addEntry("Lenovo","A3000","IdeaTab");
        addEntry("Lenovo","A2107","IdeaTab");
        addEntry("Lenovo","A1000","IdeaTab");
        addEntry("Lenovo","S890","IdeaPhone");
        addEntry("Lenovo","S880","IdeaPhone");
        addEntry("Lenovo","S560","IdeaPhone");
        addEntry("Lenovo","P780","5\" Pro Smartphone");
        // This brand key carries model codes that are also listed under another brand with other
        // names. Because inner maps are per brand, each brand string returns its own name for the
        // same code.
        addEntry("Alps","GT-N7102","Galaxy Note II Dual (clone)");
        addEntry("Alps","GT-I9500","Galaxy S4 (clone)");
        addEntry("Alps","GT-N7100","Galaxy Note 2 (clone)");
        addEntry("Alps","H7189","Galaxy Note 2 (clone)");
        addEntry("Alps","N7100","Note 2 (clone)");
        addEntry("Alps","Micromax A110","Canvas");
        // Found only when the model string has this exact spelling, including the lowercase letter
        // after the hyphen.
        addEntry("Alps","GT-l9300","Galaxy S3 (clone)");
        addEntry("Alps","BP-I9300","Galaxy S3 (clone)");
        addEntry("Alps","Tele2","Tele2fon");
        addEntry("IMO","S89","Miracle");
        addEntry("Micromax","A116","Canvas HD");
        addEntry("SmartDevices","T30","SmartQ");
        addEntry("Fly","IQ441","Radiance");
        addEntry("Fly","IQ285","Turbo");
        // The escaped quote becomes a literal double-quote character at that point in the returned
        // name.
        addEntry("Vizio","VTAB1008","8\" Tablet with WiFi");
        addEntry("Casio","CAL21","G'zOne TYPE-L");
        addEntry("Toshiba","AT570","REGZA Tablet");
        addEntry("KTTech","KM-S220","Take Tachy");
        addEntry("KTTech","KM-E100","Take LTE");
        addEntry("KTTech","KM-S330","Take FiT");
        addEntry("KTTech","KM-S300","Take HD");
        addEntry("KTTech","KM-S120","Take 2");
        addEntry("KTTech","EV-F600","Bricks");
        addEntry("KTTech","EV-S100","Take");
        addEntry("KTTech","EV201-808D","Space");
        addEntry("KTTech","EV-W530","Ever");
        addEntry("KTTech","EV-W420","Ever Slim Panda");
        addEntry("KTTech","EV-W370","Ever Smart TV");
        addEntry("KTTech","EV-W270","Ever Mirror Phone");
        addEntry("KTTech","EV-K160","Ever Slim Sliding");
        addEntry("KTTech","EV-W250","Ever Black Cube");
        addEntry("Hisense","M470BSA","Sero 7 Pro");
        addEntry("Hisense","EG98","Smartfren Andromax U2");
        addEntry("Hisense","AD683G","Smartfren andro");
        addEntry("Hisense","E860","EVDO Smartphone");
        addEntry("Prestigio","PMP5588C","MultiPad 8.0 HD");
        addEntry("Cross","A88","Andromeda");
        addEntry("Cross","A18","Andromeda");
        addEntry("Manta Multimedia","MID08","PowerTab");
        addEntry("Thaiway","M749","Eye-On Smart Pad");
        addEntry("ZWX","H7500+","Hero");
        addEntry("ZWX","ZP980","Zopo");
        // The same model code as a row in the first group, but under a different brand key. The
        // two rows live in separate inner maps and do not overwrite each other.
        addEntry("Google","GT-I9505","Galaxy S4");
        addEntry("3Q","RC9716B","Surf");
        addEntry("3Q","RC9731C","Q-pad");
        addEntry("3Q","RC0710B","Q-pad");
        addEntry("3Q","RC0722C","Surf");
        addEntry("3Q","TS9708B","Surf 3G");
        addEntry("3Q","LC9704A","Surf");
        addEntry("3Q","QS0730C","Q-pad");
        addEntry("WayteQ","xTAB-100qcr","xTAB");
        addEntry("Lava","iris504Q","Iris");
        addEntry("Lava","IRIS402","Iris");
        addEntry("Intel","BT210","Yolo");
        addEntry("Intel","BT510","Lava X500");
        addEntry("Intel","AZ210A","Xolo X900");
        addEntry("Xiaomi","2013023","Red Rice Unicom");
        addEntry("Symphony","W85","Xplorer");
        // This brand key already has an inner map from rows higher up, so these rows go into it.
        // Most repeat pairs already present with identical names and leave those entries as they
        // were. New codes are added alongside them.
        addEntry("Kyocera","C5170","Hydro");
        addEntry("Kyocera","C5215","Hydro Edge");
        addEntry("Kyocera","C5155","Rise");
        addEntry("Kyocera","C5120","Milano");
        addEntry("Kyocera","C5121","Milano");
        addEntry("Kyocera","M9300","Echo");
        addEntry("Kyocera","201K","Honey Bee");
        addEntry("Kyocera","101K","Honey Bee");
        addEntry("Kyocera","WX06K","Honey Bee");
        addEntry("Kyocera","WX04K","Digno Dual");
        addEntry("Kyocera","WX10K","Digno Dual 2");
        // New brand group. Several names here end in escaped quotes, which are returned as literal
        // double-quote characters.
        addEntry("Amazon","KFOT","Kindle Fire");
        addEntry("Amazon","KFTT","Kindle Fire HD 7\"");
        addEntry("Amazon","KFJWI","Kindle Fire HD 8.9\"");
        addEntry("Amazon","KFJWA","Kindle Fire HD 8.9\" WiFi");
        addEntry("Amazon","KFSOWI","Kindle Fire HD 7\"");
        addEntry("Amazon","KFTHWA","Kindle Fire HDX 7\"");
        addEntry("Amazon","KFTHWI","Kindle Fire HDX 7\" WiFi");
        addEntry("Amazon","KFAPWA","Kindle Fire HDX 8.9\"");
        addEntry("Amazon","KFAPWI","Kindle Fire HDX 8.9\" WiFi");
        addEntry("Malata","SMBA1002","Tablet PC");
        addEntry("Oppo","R8113","Find Piano");
        addEntry("Advan","S5","Vandroid");
        addEntry("Gionee","E7","Elife");
        // "Unknown" is an ordinary brand key like any other, not a fallback. A caller must pass
        // exactly that text as the brand to reach these rows, and other unmatched brands still get
        // "".
        addEntry("Unknown","AN10BG3","Archos Arnova");
        addEntry("Unknown","rk29sdk","Rockchip");
        addEntry("Unknown","M901D1","Tablet PC");
        addEntry("Unknown","IP700-8GB","Dex");
        addEntry("Unknown","754TPC","iView 7\"");
        addEntry("Unknown","V812 Core4","Onda 8\" IPS Tablet");
        // These two rows differ only in case. HashMap compares strings exactly, so both rows are
        // needed for a lookup with either spelling to succeed, and neither overwrites the other.
        addEntry("Unknown","sdk","Software Development Kit");
        addEntry("Unknown","SDK","Software Development Kit");
        addEntry("Unknown","LT-7009","Lava 7\" Internet Tablet");
        // Final row. After it populateTable returns, and getMarketName continues with the lookup
        // that triggered the build.
        addEntry("Unknown","SC-90JB","Supersonic Matrix MID Tablet");

    }
	
    /**
     * Adds one row. It creates the brand's inner map the first time the brand appears and reuses
     * that map afterwards. It relies on populateTable having assigned brandModels first. A second
     * call with the same brand and model replaces the stored name. A repeated brand alone never
     * replaces the inner map, because a new map is made only when the brand is absent.
     */
    private static void addEntry(String brand, String model, String marketName) {
        HashMap models;
        // Without this check, each row would put a fresh inner map for its brand and drop every
        // model added before it. Only the last row of each brand would then survive.
        if (brandModels.containsKey(brand)) {
            models = (HashMap)brandModels.get(brand);
        } else {
            models = new HashMap();
            // The new inner map must be stored in the outer table, or the model put below would
            // land in a map no lookup can reach. Storing it before filling is fine, because the
            // outer map holds the same reference the next line writes into.
            brandModels.put(brand, models);
        }
        // HashMap.put replaces any existing value for this model key and returns the old one,
        // which is ignored here. That is why the last of several rows for a pair decides the name.
        models.put(model, marketName);
    }
	
}
