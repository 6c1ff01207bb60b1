/*
 * Static lookup data with no behaviour: a block of int constants, every one holding a value from 0
 * to 66, then a series of int arrays whose entries are large positive ints, many of them repeated
 * from one array to another. Nothing in the class computes, reads or changes these fields itself;
 * callers read them directly. Nothing ties a constant to an array at compile time, so if a
 * constant is used to index an array, only the runtime bounds check catches a value past that
 * array's end. The int constants are compile-time constants that are copied into any class reading
 * them. The arrays are built once, when the class is initialized, and every reader then shares the
 * same array objects.
 */
package app.res;

/**
 * Attribute index constants and attribute resource id arrays.
 */
public final class ResourceIds {

    /**
     * Each ID_ field is a compile-time constant, so javac copies its value into every class that
     * reads it. After changing a value here, recompile all readers, or they keep using the old
     * number. Reading only these constants also does not trigger initialization of this class, so
     * it does not build the arrays further down.
     */
    public static final int ID_1 = 5;
    /**
     * Values repeat across constants: 9 is held here and also by ID_5, ID_29 and ID_74, among
     * others. Each field is a separate name, so editing one never changes another that happens to
     * share its value.
     */
    public static final int ID_2 = 9;
    public static final int ID_3 = 12;
    public static final int ID_4 = 1;
    public static final int ID_5 = 9;
    public static final int ID_6 = 18;
    public static final int ID_7 = 6;
    /**
     * Used as an array index, 0 selects the first entry. It is in range for every array in this
     * class except IDS_4, which is empty, so reading IDS_4[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ID_8 = 0;
    public static final int ID_9 = 10;
    public static final int ID_10 = 13;
    public static final int ID_11 = 10;
    public static final int ID_12 = 19;
    public static final int ID_13 = 7;
    public static final int ID_14 = 1;
    public static final int ID_15 = 11;
    public static final int ID_16 = 14;
    public static final int ID_17 = 0;
    /**
     * ID_17 and ID_18 sit next to each other and both hold 0. Equal neighbours remain distinct
     * names, and removing either one breaks any reader that refers to it by name, even though the
     * value survives in the other.
     */
    public static final int ID_18 = 0;
    public static final int ID_19 = 11;
    public static final int ID_20 = 20;
    public static final int ID_21 = 8;
    public static final int ID_22 = 2;
    public static final int ID_23 = 12;
    public static final int ID_24 = 15;
    public static final int ID_25 = 1;
    public static final int ID_26 = 12;
    public static final int ID_27 = 21;
    public static final int ID_28 = 0;
    public static final int ID_29 = 9;
    public static final int ID_30 = 3;
    public static final int ID_31 = 15;
    public static final int ID_32 = 16;
    public static final int ID_33 = 2;
    public static final int ID_34 = 13;
    public static final int ID_35 = 22;
    public static final int ID_36 = 1;
    public static final int ID_37 = 10;
    public static final int ID_38 = 4;
    public static final int ID_39 = 16;
    public static final int ID_40 = 19;
    public static final int ID_41 = 14;
    public static final int ID_42 = 23;
    public static final int ID_43 = 2;
    public static final int ID_44 = 11;
    public static final int ID_45 = 5;
    public static final int ID_46 = 20;
    public static final int ID_47 = 0;
    public static final int ID_48 = 15;
    public static final int ID_49 = 24;
    public static final int ID_50 = 3;
    public static final int ID_51 = 12;
    public static final int ID_52 = 6;
    public static final int ID_53 = 0;
    public static final int ID_54 = 1;
    public static final int ID_55 = 16;
    /**
     * A worked case for 25 used as an index: it is in range for IDS_1, which has 29 entries at
     * indexes 0 to 28, and selects 2130969756 there. It is past the end of IDS_17, whose 22
     * entries stop at index 21, so the same read on IDS_17 throws.
     */
    public static final int ID_56 = 25;
    public static final int ID_57 = 4;
    public static final int ID_58 = 13;
    public static final int ID_59 = 7;
    public static final int ID_60 = 0;
    public static final int ID_61 = 2;
    public static final int ID_62 = 0;
    public static final int ID_63 = 17;
    public static final int ID_64 = 26;
    public static final int ID_65 = 5;
    public static final int ID_66 = 14;
    public static final int ID_67 = 8;
    public static final int ID_68 = 0;
    public static final int ID_69 = 1;
    public static final int ID_70 = 18;
    public static final int ID_71 = 27;
    public static final int ID_72 = 6;
    public static final int ID_73 = 15;
    public static final int ID_74 = 9;
    public static final int ID_75 = 1;
    public static final int ID_76 = 2;
    public static final int ID_77 = 19;
    public static final int ID_78 = 28;
    public static final int ID_79 = 7;
    public static final int ID_80 = 16;
    public static final int ID_81 = 10;
    public static final int ID_82 = 0;
    public static final int ID_83 = 0;
    public static final int ID_84 = 20;
    public static final int ID_85 = 29;
    public static final int ID_86 = 8;
    public static final int ID_87 = 17;
    public static final int ID_88 = 11;
    public static final int ID_89 = 1;
    /**
     * ID_89 through ID_91 all hold 1. ID_97 through ID_99 all hold 2, ID_106 through ID_108 all
     * hold 3, and ID_115 through ID_117 all hold 4. Runs of equal values are ordinary in this
     * block, and each field still keeps its own name.
     */
    public static final int ID_90 = 1;
    public static final int ID_91 = 1;
    public static final int ID_92 = 21;
    public static final int ID_93 = 30;
    public static final int ID_94 = 9;
    public static final int ID_95 = 18;
    public static final int ID_96 = 12;
    public static final int ID_97 = 2;
    public static final int ID_98 = 2;
    public static final int ID_99 = 2;
    public static final int ID_100 = 22;
    public static final int ID_101 = 31;
    public static final int ID_102 = 10;
    public static final int ID_103 = 19;
    public static final int ID_104 = 13;
    public static final int ID_105 = 0;
    public static final int ID_106 = 3;
    public static final int ID_107 = 3;
    public static final int ID_108 = 3;
    public static final int ID_109 = 23;
    public static final int ID_110 = 32;
    public static final int ID_111 = 11;
    public static final int ID_112 = 20;
    public static final int ID_113 = 14;
    public static final int ID_114 = 1;
    public static final int ID_115 = 4;
    public static final int ID_116 = 4;
    public static final int ID_117 = 4;
    public static final int ID_118 = 24;
    public static final int ID_119 = 33;
    public static final int ID_120 = 21;
    public static final int ID_121 = 15;
    public static final int ID_122 = 2;
    public static final int ID_123 = 6;
    public static final int ID_124 = 5;
    public static final int ID_125 = 25;
    public static final int ID_126 = 34;
    public static final int ID_127 = 22;
    public static final int ID_128 = 16;
    public static final int ID_129 = 7;
    public static final int ID_130 = 6;
    public static final int ID_131 = 35;
    public static final int ID_132 = 23;
    public static final int ID_133 = 17;
    public static final int ID_134 = 8;
    public static final int ID_135 = 7;
    public static final int ID_136 = 0;
    public static final int ID_137 = 36;
    public static final int ID_138 = 0;
    public static final int ID_139 = 24;
    public static final int ID_140 = 18;
    public static final int ID_141 = 9;
    public static final int ID_142 = 8;
    public static final int ID_143 = 1;
    public static final int ID_144 = 37;
    public static final int ID_145 = 1;
    public static final int ID_146 = 25;
    public static final int ID_147 = 19;
    public static final int ID_148 = 9;
    public static final int ID_149 = 2;
    public static final int ID_150 = 38;
    public static final int ID_151 = 26;
    public static final int ID_152 = 20;
    public static final int ID_153 = 0;
    public static final int ID_154 = 3;
    public static final int ID_155 = 39;
    public static final int ID_156 = 0;
    public static final int ID_157 = 27;
    public static final int ID_158 = 21;
    public static final int ID_159 = 1;
    public static final int ID_160 = 4;
    public static final int ID_161 = 40;
    public static final int ID_162 = 1;
    public static final int ID_163 = 28;
    public static final int ID_164 = 22;
    public static final int ID_165 = 2;
    public static final int ID_166 = 5;
    public static final int ID_167 = 41;
    public static final int ID_168 = 2;
    public static final int ID_169 = 29;
    public static final int ID_170 = 3;
    public static final int ID_171 = 6;
    public static final int ID_172 = 42;
    public static final int ID_173 = 3;
    public static final int ID_174 = 30;
    public static final int ID_175 = 0;
    public static final int ID_176 = 4;
    public static final int ID_177 = 0;
    public static final int ID_178 = 7;
    public static final int ID_179 = 43;
    public static final int ID_180 = 4;
    public static final int ID_181 = 31;
    public static final int ID_182 = 1;
    public static final int ID_183 = 5;
    public static final int ID_184 = 0;
    public static final int ID_185 = 1;
    public static final int ID_186 = 8;
    public static final int ID_187 = 44;
    public static final int ID_188 = 5;
    public static final int ID_189 = 32;
    public static final int ID_190 = 6;
    public static final int ID_191 = 1;
    public static final int ID_192 = 2;
    public static final int ID_193 = 9;
    public static final int ID_194 = 45;
    public static final int ID_195 = 6;
    public static final int ID_196 = 33;
    public static final int ID_197 = 7;
    public static final int ID_198 = 2;
    public static final int ID_199 = 3;
    public static final int ID_200 = 10;
    public static final int ID_201 = 46;
    public static final int ID_202 = 7;
    public static final int ID_203 = 34;
    public static final int ID_204 = 8;
    public static final int ID_205 = 3;
    public static final int ID_206 = 4;
    public static final int ID_207 = 12;
    public static final int ID_208 = 47;
    public static final int ID_209 = 8;
    public static final int ID_210 = 35;
    public static final int ID_211 = 9;
    public static final int ID_212 = 4;
    public static final int ID_213 = 5;
    public static final int ID_214 = 14;
    public static final int ID_215 = 48;
    public static final int ID_216 = 9;
    public static final int ID_217 = 36;
    public static final int ID_218 = 6;
    public static final int ID_219 = 49;
    public static final int ID_220 = 10;
    public static final int ID_221 = 37;
    public static final int ID_222 = 0;
    public static final int ID_223 = 0;
    public static final int ID_224 = 7;
    public static final int ID_225 = 0;
    public static final int ID_226 = 50;
    public static final int ID_227 = 11;
    public static final int ID_228 = 39;
    public static final int ID_229 = 1;
    public static final int ID_230 = 1;
    public static final int ID_231 = 51;
    public static final int ID_232 = 12;
    public static final int ID_233 = 40;
    public static final int ID_234 = 2;
    public static final int ID_235 = 2;
    public static final int ID_236 = 0;
    public static final int ID_237 = 52;
    public static final int ID_238 = 13;
    public static final int ID_239 = 41;
    public static final int ID_240 = 3;
    public static final int ID_241 = 3;
    public static final int ID_242 = 1;
    public static final int ID_243 = 53;
    public static final int ID_244 = 14;
    public static final int ID_245 = 0;
    public static final int ID_246 = 4;
    public static final int ID_247 = 4;
    public static final int ID_248 = 2;
    public static final int ID_249 = 54;
    public static final int ID_250 = 0;
    public static final int ID_251 = 15;
    public static final int ID_252 = 0;
    public static final int ID_253 = 1;
    public static final int ID_254 = 5;
    public static final int ID_255 = 5;
    public static final int ID_256 = 3;
    public static final int ID_257 = 55;
    public static final int ID_258 = 1;
    public static final int ID_259 = 16;
    public static final int ID_260 = 1;
    public static final int ID_261 = 2;
    public static final int ID_262 = 6;
    public static final int ID_263 = 6;
    public static final int ID_264 = 4;
    public static final int ID_265 = 56;
    public static final int ID_266 = 2;
    public static final int ID_267 = 17;
    public static final int ID_268 = 2;
    public static final int ID_269 = 7;
    public static final int ID_270 = 7;
    public static final int ID_271 = 5;
    /**
     * The values jump here from 56 (ID_265) to 59, and no constant in the class holds 57 or 58. A
     * reader looping over a range of these values should not assume every number in between has a
     * named constant.
     */
    public static final int ID_272 = 59;
    public static final int ID_273 = 3;
    public static final int ID_274 = 18;
    public static final int ID_275 = 3;
    public static final int ID_276 = 0;
    public static final int ID_277 = 0;
    public static final int ID_278 = 11;
    public static final int ID_279 = 8;
    public static final int ID_280 = 0;
    public static final int ID_281 = 6;
    public static final int ID_282 = 60;
    public static final int ID_283 = 4;
    public static final int ID_284 = 19;
    public static final int ID_285 = 4;
    public static final int ID_286 = 1;
    public static final int ID_287 = 1;
    public static final int ID_288 = 12;
    public static final int ID_289 = 9;
    public static final int ID_290 = 7;
    public static final int ID_291 = 61;
    public static final int ID_292 = 5;
    public static final int ID_293 = 20;
    public static final int ID_294 = 5;
    public static final int ID_295 = 2;
    public static final int ID_296 = 10;
    public static final int ID_297 = 8;
    public static final int ID_298 = 62;
    public static final int ID_299 = 6;
    public static final int ID_300 = 6;
    public static final int ID_301 = 0;
    public static final int ID_302 = 3;
    public static final int ID_303 = 0;
    public static final int ID_304 = 11;
    public static final int ID_305 = 0;
    public static final int ID_306 = 9;
    public static final int ID_307 = 63;
    public static final int ID_308 = 7;
    public static final int ID_309 = 1;
    public static final int ID_310 = 4;
    public static final int ID_311 = 1;
    public static final int ID_312 = 12;
    public static final int ID_313 = 1;
    public static final int ID_314 = 10;
    public static final int ID_315 = 64;
    public static final int ID_316 = 3;
    public static final int ID_317 = 2;
    public static final int ID_318 = 5;
    public static final int ID_319 = 2;
    public static final int ID_320 = 13;
    public static final int ID_321 = 2;
    public static final int ID_322 = 11;
    public static final int ID_323 = 65;
    public static final int ID_324 = 0;
    public static final int ID_325 = 3;
    public static final int ID_326 = 6;
    public static final int ID_327 = 3;
    public static final int ID_328 = 12;
    /**
     * 66 is the largest value any constant here holds. Used as an index, it needs an array of at
     * least 67 entries. IDS_125 has exactly 67, so 66 is its last valid index. For IDS_1 (29
     * entries) the same read throws.
     */
    public static final int ID_329 = 66;
    public static final int ID_330 = 0;
    public static final int ID_331 = 0;
    public static final int ID_332 = 1;
    public static final int ID_333 = 4;
    public static final int ID_334 = 7;
    public static final int ID_335 = 4;
    public static final int ID_336 = 13;
    public static final int ID_337 = 1;
    public static final int ID_338 = 1;
    public static final int ID_339 = 5;
    public static final int ID_340 = 8;
    public static final int ID_341 = 0;
    public static final int ID_342 = 5;
    public static final int ID_343 = 14;
    public static final int ID_344 = 0;
    public static final int ID_345 = 2;
    public static final int ID_346 = 2;
    public static final int ID_347 = 0;
    public static final int ID_348 = 6;
    public static final int ID_349 = 9;
    public static final int ID_350 = 1;
    public static final int ID_351 = 6;
    public static final int ID_352 = 15;
    public static final int ID_353 = 1;
    public static final int ID_354 = 3;
    public static final int ID_355 = 1;
    public static final int ID_356 = 7;
    public static final int ID_357 = 10;
    public static final int ID_358 = 7;
    public static final int ID_359 = 16;
    public static final int ID_360 = 2;
    public static final int ID_361 = 4;
    public static final int ID_362 = 2;
    public static final int ID_363 = 8;
    public static final int ID_364 = 11;
    public static final int ID_365 = 0;
    public static final int ID_366 = 8;
    /**
     * The constant block ends here. Nothing inside this class reads any ID_ field, so adding or
     * renumbering a constant needs no edit elsewhere in this file. Outside readers must be
     * recompiled to see the change.
     */
    public static final int ID_367 = 17;

    /**
     * 29 entries in ascending order, so valid indexes run from 0 to 28, and Arrays.binarySearch
     * can locate a value: searching 2130969020 returns 10. Each array field is final only as a
     * reference. Every reader gets the same array object, so writing an element would change it
     * for all of them; a caller that needs a modified version should work on clone().
     */
    public static final int[] IDS_1 = {
            2130968655, 2130968663, 2130968664, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
            2130968909, 2130968991, 2130969020, 2130969021, 2130969054, 2130969180, 2130969187, 2130969197,
            2130969198, 2130969202, 2130969224, 2130969257, 2130969395, 2130969511, 2130969588, 2130969614,
            2130969615, 2130969756, 2130969760, 2130969902, 2130969915,
    };
    /**
     * One entry, so 0 is the only valid index. The same value also opens IDS_40, IDS_65 and
     * IDS_96. Each array literal creates its own array object, so those arrays share the number
     * but not storage.
     */
    public static final int[] IDS_2 = {
            16842931,
    };
    /**
     * The single value also appears in IDS_25, IDS_35, IDS_125 and IDS_128. It sits at index 0 of
     * IDS_25 and at other positions in the rest, so its index is not the same from array to array.
     */
    public static final int[] IDS_3 = {
            16843071,
    };
    /**
     * Length 0, so any index, even 0, throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs zero times. The empty literal still allocates a distinct object, so it is not == to any
     * other empty array, though Arrays.equals reports two empty arrays as equal.
     */
    public static final int[] IDS_4 = {
    };
    /**
     * Six ascending entries, so binarySearch for 2130969180 returns 3. Apart from 2130968837,
     * every value also appears in IDS_1, but at different positions. For example, 2130969180 sits
     * at index 3 here and at index 13 of IDS_1.
     */
    public static final int[] IDS_5 = {
            2130968655, 2130968663, 2130968837, 2130969180, 2130969760, 2130969915,
    };
    public static final int[] IDS_6 = {
            2130969083, 2130969230,
    };
    /**
     * One value below 17,000,000 leads, followed by larger ones, so the array stays ascending.
     * Keep that order when inserting, or a binary search over the array can miss entries that are
     * present.
     */
    public static final int[] IDS_7 = {
            16842994, 2130968738, 2130968739, 2130969382, 2130969383, 2130969505, 2130969699, 2130969703,
    };
    /**
     * Holds exactly the same six values in the same order as IDS_116. The two fields still point
     * at separate arrays, so IDS_8 == IDS_116 is false while Arrays.equals(IDS_8, IDS_116) is
     * true.
     */
    public static final int[] IDS_8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    public static final int[] IDS_9 = {
            16842960, 16843161,
    };
    /**
     * 16843161 is the last entry of IDS_9, the first entry here and the only entry of IDS_117.
     * Changing it in one of these arrays leaves the other two untouched.
     */
    public static final int[] IDS_10 = {
            16843161, 16843849, 16843850, 16843851,
    };
    public static final int[] IDS_11 = {
            16842964, 16843919, 16844096, 2130969054, 2130969084, 2130969372, 2130969373, 2130969743,
    };
    public static final int[] IDS_12 = {
            2130969737, 2130969738, 2130969740, 2130969741,
    };
    public static final int[] IDS_13 = {
            2130969368, 2130969369, 2130969370,
    };
    public static final int[] IDS_14 = {
            16843033, 2130969726, 2130969900, 2130969901,
    };
    public static final int[] IDS_15 = {
            16843074, 2130969896, 2130969897, 2130969898,
    };
    public static final int[] IDS_16 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };
    /**
     * 22 entries, indexes 0 to 21. Its values 2130969147, 2130969156, 2130969812 and 2130969870
     * are also the last four entries of IDS_123. 2130969375 appears again as the last entry of
     * IDS_80 and IDS_81.
     */
    public static final int[] IDS_17 = {
            16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969033, 2130969034,
            2130969035, 2130969036, 2130969038, 2130969039, 2130969040, 2130969041, 2130969059, 2130969115,
            2130969147, 2130969156, 2130969292, 2130969375, 2130969812, 2130969870,
    };
    /**
     * 127 ascending entries, eight per source row except the last, so valid indexes run from 0 to
     * 126. As a worked case, 2130969197 ends the ninth row (indexes 64 to 71), so it is at index
     * 71, and binarySearch for it returns 71.
     */
    public static final int[] IDS_18 = {
            16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
            2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968611, 2130968612, 2130968618, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648,
            2130968711, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968741, 2130968742,
            2130968776, 2130968787, 2130968851, 2130968852, 2130968853, 2130968856, 2130968857, 2130968858,
            2130968859, 2130968876, 2130968878, 2130968889, 2130968921, 2130969011, 2130969016, 2130969017,
            2130969023, 2130969028, 2130969045, 2130969046, 2130969050, 2130969051, 2130969053, 2130969197,
            2130969217, 2130969378, 2130969379, 2130969380, 2130969381, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969545, 2130969546,
            2130969547, 2130969587, 2130969589, 2130969624, 2130969626, 2130969627, 2130969628, 2130969662,
            2130969668, 2130969670, 2130969671, 2130969714, 2130969715, 2130969775, 2130969835, 2130969837,
            2130969838, 2130969839, 2130969841, 2130969842, 2130969843, 2130969844, 2130969856, 2130969857,
            2130969918, 2130969919, 2130969921, 2130969922, 2130969979, 2130969994, 2130969995, 2130969996,
            2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003,
    };
    public static final int[] IDS_19 = {
            2130968656, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969199, 2130969200,
            2130969448, 2130969522, 2130969977, 2130969978,
    };
    public static final int[] IDS_20 = {
            16843065, 2130969185, 2130969225, 2130969464, 2130969685, 2130969689, 2130969930, 2130969933,
            2130969935,
    };
    public static final int[] IDS_21 = {
            2130968665, 2130969054, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969188,
            2130969510, 2130969536, 2130969538, 2130969539,
    };
    public static final int[] IDS_22 = {
            16843072, 2130969251,
    };
    /**
     * 22 entries. The seven values from 2130969403 to 2130969542 appear here in the same order as
     * the whole of IDS_57, and the last two entries equal the two entries of IDS_79.
     */
    public static final int[] IDS_23 = {
            16843039, 16843040, 16843840, 2130968665, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968684, 2130968686, 2130968687, 2130968688, 2130969164, 2130969403, 2130969404, 2130969405,
            2130969536, 2130969538, 2130969539, 2130969542, 2130969678, 2130969681,
    };
    public static final int[] IDS_24 = {
            2130968628,
    };
    /**
     * Shares 2130968911, 2130968912, 2130968914, 2130968915 and 2130968917 with IDS_110, which
     * also holds 2130968913 and 2130968916. Because of the leading entries and the gaps,
     * 2130968914 is at index 10 here but at index 3 in IDS_110.
     */
    public static final int[] IDS_25 = {
            16843071, 16843072, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758,
            2130968911, 2130968912, 2130968914, 2130968915, 2130968917,
    };
    /**
     * 42 entries, so valid indexes are 0 to 41. The first seven entries are below 17,000,000 and
     * the remaining 35 are larger, keeping the whole array ascending.
     */
    public static final int[] IDS_26 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968780, 2130968781,
            2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807,
            2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130969071,
            2130969186, 2130969203, 2130969208, 2130969641, 2130969678, 2130969681, 2130969693, 2130969859,
            2130969877,
    };
    /**
     * 2130969675 and 2130969706 from this array also form two of the three entries of IDS_72, at
     * indexes 4 and 6 here but at 1 and 2 there.
     */
    public static final int[] IDS_27 = {
            2130968779, 2130968799, 2130968800, 2130968801, 2130969675, 2130969704, 2130969706,
    };
    /**
     * These three values interleave with the two in IDS_66 (2130969223 and 2130969227) without
     * sharing any of them, so neither array is a subset of the other.
     */
    public static final int[] IDS_28 = {
            2130969226, 2130969228, 2130969229,
    };
    public static final int[] IDS_29 = {
            2130968826, 2130968829,
    };
    public static final int[] IDS_30 = {
            2130968827, 2130969435, 2130969676,
    };
    public static final int[] IDS_31 = {
            2130968842, 2130968843, 2130968844, 2130968918, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969100, 2130969159, 2130969452, 2130969656,
            2130969658, 2130969744, 2130969902, 2130969904, 2130969905, 2130969912, 2130969917,
    };
    public static final int[] IDS_32 = {
            2130969306, 2130969307,
    };
    /**
     * 16843173 is at index 0 here and in IDS_55, and at index 2 of IDS_93. The same value needs a
     * different index in each of these arrays.
     */
    public static final int[] IDS_33 = {
            16843173, 16843551, 16844359, 2130968629, 2130969287,
    };
    public static final int[] IDS_34 = {
            16843015, 2130968735, 2130968743, 2130968744,
    };
    public static final int[] IDS_35 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637,
            2130968674, 2130968675, 2130968676, 2130968771, 2130968898, 2130968899, 2130969032, 2130969127,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969168, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
            2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
            2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
            2130969363, 2130969366, 2130969371, 2130969498, 2130969499, 2130969559, 2130969567, 2130969580,
            2130969616, 2130969617, 2130969618, 2130969938, 2130969941, 2130969943, 2130969984,
    };
    /**
     * One of several long arrays that largely overlap IDS_35 and IDS_38. It also holds values
     * absent from IDS_35, such as 16842965 through 16842969, so entries after the insertions sit
     * at different indexes than in IDS_35.
     */
    public static final int[] IDS_36 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676,
            2130968771, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968895, 2130968898,
            2130968899, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142,
            2130969143, 2130969144, 2130969145, 2130969168, 2130969300, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969367, 2130969371,
    };
    public static final int[] IDS_37 = {
            2130968901, 2130969572,
    };
    /**
     * Holds 16843189 and 16843190, which IDS_35 lacks, and omits 2130969326, which IDS_35 has.
     * These shifts move shared values: 2130968636 is at index 27 in IDS_35 but at index 29 here.
     * An index valid for one of the long arrays therefore says nothing about the others.
     */
    public static final int[] IDS_38 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968636, 2130968637, 2130968674, 2130968675, 2130968676, 2130968771, 2130968894, 2130968898,
            2130968899, 2130969009, 2130969032, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
            2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969168, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969366, 2130969371, 2130969498, 2130969499, 2130969559,
            2130969567, 2130969580, 2130969618, 2130969941, 2130969943,
    };
    public static final int[] IDS_39 = {
            2130969286, 2130969742,
    };
    /**
     * Seven entries, indexes 0 to 6. The first entry repeats the only entry of IDS_2, and the rest
     * are larger values, keeping the array ascending.
     */
    public static final int[] IDS_40 = {
            16842931, 2130969303, 2130969304, 2130969305, 2130969354, 2130969364, 2130969365,
    };
    public static final int[] IDS_41 = {
            2130968646, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992,
            2130968993, 2130968994, 2130969460,
    };
    public static final int[] IDS_42 = {
            2130968644, 2130968645, 2130968673, 2130968850, 2130969037, 2130969163, 2130969713, 2130969884,
    };
    /**
     * A single entry. The same value also sits inside IDS_1, IDS_11, IDS_21, IDS_44, IDS_46 and
     * others, each at its own index; in IDS_1 it is at index 12.
     */
    public static final int[] IDS_43 = {
            2130969054,
    };
    public static final int[] IDS_44 = {
            2130968841, 2130969054, 2130969094, 2130969186, 2130969693, 2130969700,
    };
    public static final int[] IDS_45 = {
            2130968678, 2130968679,
    };
    public static final int[] IDS_46 = {
            16842766, 2130968665, 2130968666, 2130968710, 2130969054, 2130969071, 2130969106, 2130969107,
            2130969186, 2130969201, 2130969450, 2130969611, 2130969641, 2130969678, 2130969681, 2130969693,
            2130969971,
    };
    /**
     * A single entry, equal to the first entry of IDS_45. IDS_45 adds 2130968679 after it, so
     * index 0 reads the same value in both arrays, but index 1 exists only in IDS_45.
     */
    public static final int[] IDS_47 = {
            2130968678,
    };
    public static final int[] IDS_48 = {
            2130969271, 2130969376,
    };
    public static final int[] IDS_49 = {
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
    };
    public static final int[] IDS_50 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969155, 2130969156, 2130969157,
            2130969948,
    };
    public static final int[] IDS_51 = {
            16843017, 16843264, 2130969160,
    };
    public static final int[] IDS_52 = {
            16842755, 16842960, 16842961,
    };
    /**
     * Equals IDS_52 without its middle entry 16842960. As a result, 16842961 is at index 2 in
     * IDS_52 but at index 1 here.
     */
    public static final int[] IDS_53 = {
            16842755, 16842961,
    };
    public static final int[] IDS_54 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051,
    };
    public static final int[] IDS_55 = {
            16843173, 16844052,
    };
    public static final int[] IDS_56 = {
            2130968631, 2130968689, 2130968728, 2130968920, 2130968982, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969534, 2130969645, 2130969646, 2130969648, 2130969986,
    };
    public static final int[] IDS_57 = {
            2130969403, 2130969404, 2130969405, 2130969536, 2130969538, 2130969539, 2130969542,
    };
    public static final int[] IDS_58 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968984, 2130969162, 2130969498, 2130969500, 2130969938, 2130969941,
            2130969943,
    };
    /**
     * 21 entries. The first 16 entries match IDS_61 exactly, and the tails are offset by one:
     * index 16 holds 2130969988 here and 2130969987 in IDS_61. Both arrays keep 21 entries, so
     * valid indexes are 0 to 20 in each.
     */
    public static final int[] IDS_59 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968984, 2130969162, 2130969498, 2130969500, 2130969941, 2130969943, 2130969988,
            2130969989, 2130969990, 2130969991, 2130969992,
    };
    public static final int[] IDS_60 = {
            2130968984, 2130969032, 2130969162, 2130969282, 2130969500, 2130969559, 2130969561, 2130969562,
            2130969563, 2130969564, 2130969707, 2130969941,
    };
    public static final int[] IDS_61 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968984, 2130969162, 2130969498, 2130969500, 2130969941, 2130969943, 2130969987,
            2130969988, 2130969989, 2130969990, 2130969991,
    };
    public static final int[] IDS_62 = {
            2130969162, 2130969500, 2130969501, 2130969502, 2130969524, 2130969526, 2130969527, 2130969945,
            2130969946, 2130969947, 2130969981, 2130969982, 2130969983,
    };
    /**
     * 76 entries, so valid indexes are 0 to 75. The last four values, 2130969449, 2130969454,
     * 2130969463 and 2130969467, do not occur in IDS_35, IDS_36 or IDS_38.
     */
    public static final int[] IDS_63 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968674, 2130968675, 2130968676, 2130968771, 2130968898, 2130968899, 2130969168, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969371, 2130969449,
            2130969454, 2130969463, 2130969467,
    };
    /**
     * 16842948 is at index 1 here, while it is the first entry of IDS_35, IDS_36, IDS_38, IDS_63
     * and IDS_105 and the only entry of IDS_134.
     */
    public static final int[] IDS_64 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969021, 2130969026, 2130969455, 2130969691,
    };
    public static final int[] IDS_65 = {
            16842931, 16842996, 16842997, 16843137,
    };
    public static final int[] IDS_66 = {
            2130969223, 2130969227,
    };
    public static final int[] IDS_67 = {
            16843436, 16843437,
    };
    public static final int[] IDS_68 = {
            2130968658, 2130968659, 2130968660, 2130968661,
    };
    public static final int[] IDS_69 = {
            2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
    };
    public static final int[] IDS_70 = {
            16843296, 2130969701, 2130969702,
    };
    public static final int[] IDS_71 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968928,
            2130969054, 2130969202, 2130969204, 2130969205, 2130969206, 2130969210, 2130969211, 2130969641,
            2130969678, 2130969681, 2130969748, 2130969749,
    };
    public static final int[] IDS_72 = {
            2130968778, 2130969675, 2130969706,
    };
    public static final int[] IDS_73 = {
            16843277, 2130968997, 2130968998, 2130968999, 2130969000, 2130969519, 2130969625, 2130970004,
            2130970005, 2130970006,
    };
    public static final int[] IDS_74 = {
            16843191, 16843192, 16843193, 16843194, 2130969247, 2130969264, 2130969265, 2130969272,
            2130969273, 2130969277,
    };
    public static final int[] IDS_75 = {
            16843237, 2130968755, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130969641,
            2130969678, 2130969681, 2130969739, 2130969748, 2130969749,
    };
    /**
     * Three entries ending with 2130969972, which is at index 2 here, at index 1 in IDS_78 and at
     * index 0 in IDS_120. IDS_78 is this array without its middle value.
     */
    public static final int[] IDS_76 = {
            2130968743, 2130968770, 2130969972,
    };
    public static final int[] IDS_77 = {
            2130969022, 2130969024, 2130969025, 2130969027, 2130969293,
    };
    public static final int[] IDS_78 = {
            2130968743, 2130969972,
    };
    public static final int[] IDS_79 = {
            2130969678, 2130969681,
    };
    /**
     * Differs from IDS_81 only in its first entry (16843958 here, 16842804 there). Indexes 1 and 2
     * read the same values in both arrays.
     */
    public static final int[] IDS_80 = {
            16843958, 16844159, 2130969375,
    };
    public static final int[] IDS_81 = {
            16842804, 16844159, 2130969375,
    };
    public static final int[] IDS_82 = {
            2130968828, 2130969285,
    };
    public static final int[] IDS_83 = {
            2130969396, 2130969398, 2130969510, 2130969757, 2130969903,
    };
    public static final int[] IDS_84 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };
    /**
     * 23 entries, indexes 0 to 22. The first 13 values are below 17,000,000 and the last 10 are
     * larger, so the array stays ascending across that boundary.
     */
    public static final int[] IDS_85 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968630, 2130968903,
            2130969210, 2130969211, 2130969523, 2130969686, 2130969924,
    };
    public static final int[] IDS_86 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969610, 2130969750,
    };
    public static final int[] IDS_87 = {
            2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473,
    };
    public static final int[] IDS_88 = {
            2130968636, 2130968637, 2130969032, 2130969497, 2130969499, 2130969559, 2130969616, 2130969617,
            2130969618, 2130969941,
    };
    public static final int[] IDS_89 = {
            2130969525, 2130969528,
    };
    public static final int[] IDS_90 = {
            2130968641, 2130968983, 2130969300, 2130969475, 2130969498, 2130969694,
    };
    public static final int[] IDS_91 = {
            2130969001, 2130969301,
    };
    public static final int[] IDS_92 = {
            2130969809, 2130969810, 2130969811,
    };
    public static final int[] IDS_93 = {
            16843093, 16843097, 16843173, 2130969402, 2130969678,
    };
    public static final int[] IDS_94 = {
            2130968665, 2130969054, 2130969241, 2130969242, 2130969253, 2130969254, 2130969258, 2130969261,
            2130969263, 2130969275, 2130969276, 2130969277, 2130969291, 2130969456,
    };
    public static final int[] IDS_95 = {
            2130969175, 2130969256, 2130969457, 2130969536, 2130969542,
    };
    public static final int[] IDS_96 = {
            16842931, 16842964, 16842973, 16843039, 2130968713, 2130969024, 2130969025, 2130969043,
            2130969054, 2130969175, 2130969242, 2130969250, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969274, 2130969277, 2130969279, 2130969456, 2130969678, 2130969681, 2130969751, 2130969752,
            2130969753, 2130969754, 2130969925,
    };
    public static final int[] IDS_97 = {
            2130968825, 2130969807,
    };
    public static final int[] IDS_98 = {
            2130968647, 2130969029, 2130969030, 2130969031, 2130969374, 2130969445, 2130969453, 2130969503,
            2130969517, 2130969530, 2130969644, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725,
            2130969926, 2130969927, 2130969928,
    };
    public static final int[] IDS_99 = {
            16843126, 16843465, 2130969533,
    };
    public static final int[] IDS_100 = {
            2130969736,
    };
    public static final int[] IDS_101 = {
            16842972, 16843551, 2130969342, 2130969498, 2130969984,
    };
    /**
     * A single entry, equal to the middle entry of IDS_30, where it sits at index 1 instead of 0.
     */
    public static final int[] IDS_102 = {
            2130969435,
    };
    public static final int[] IDS_103 = {
            2130969465, 2130969976,
    };
    public static final int[] IDS_104 = {
            2130969535, 2130969541,
    };
    public static final int[] IDS_105 = {
            16842948, 16842987, 16842993, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969302, 2130969639, 2130969712, 2130969727,
    };
    public static final int[] IDS_106 = {
            2130969233,
    };
    public static final int[] IDS_107 = {
            2130968685,
    };
    public static final int[] IDS_108 = {
            16842970, 16843039, 16843296, 16843364, 2130968830, 2130968893, 2130969003, 2130969165,
            2130969212, 2130969299, 2130969619, 2130969620, 2130969660, 2130969661, 2130969755, 2130969764,
            2130969985,
    };
    public static final int[] IDS_109 = {
            2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968934,
    };
    public static final int[] IDS_110 = {
            2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130969678,
            2130969681, 2130969748, 2130969749,
    };
    public static final int[] IDS_111 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969169, 2130969170, 2130969289, 2130969290,
            2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969893, 2130969894, 2130969895,
            2130969899, 2130969930, 2130969931, 2130969932, 2130969934,
    };
    public static final int[] IDS_112 = {
            2130969709, 2130969710, 2130969711,
    };
    public static final int[] IDS_113 = {
            16843039, 2130968614, 2130968638, 2130968662, 2130968665, 2130968666, 2130969054, 2130969446,
    };
    public static final int[] IDS_114 = {
            16842930, 16843126, 16843131, 16843362, 2130969588,
    };
    public static final int[] IDS_115 = {
            16842960, 2130968900,
    };
    public static final int[] IDS_116 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    public static final int[] IDS_117 = {
            16843161,
    };
    public static final int[] IDS_118 = {
            2130969004,
    };
    public static final int[] IDS_119 = {
            16843044, 16843045, 16843074, 2130969697, 2130969720, 2130969770, 2130969771, 2130969776,
            2130969890, 2130969891, 2130969892, 2130969929, 2130969936, 2130969937,
    };
    public static final int[] IDS_120 = {
            2130969972,
    };
    public static final int[] IDS_121 = {
            16842754, 16842994, 16843087,
    };
    /**
     * 26 ascending entries. 2130969779 to 2130969800 fill indexes 0 to 21, followed by 2130969802,
     * 2130969804, 2130969805 and 2130969806. binarySearch for the absent 2130969801 finds
     * insertion point 22 and returns -23.
     */
    public static final int[] IDS_122 = {
            2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786,
            2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794,
            2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969802, 2130969804,
            2130969805, 2130969806,
    };
    public static final int[] IDS_123 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969147, 2130969156, 2130969812, 2130969870,
    };
    public static final int[] IDS_124 = {
            2130969864,
    };
    /**
     * 67 entries, so valid indexes are 0 to 66. The first seven values are below 17,000,000, and
     * the last three, 2130969761 to 2130969763, close the ascending run.
     */
    public static final int[] IDS_125 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968717, 2130968718,
            2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726,
            2130968727, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969062,
            2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969075, 2130969076, 2130969077,
            2130969078, 2130969079, 2130969080, 2130969081, 2130969085, 2130969181, 2130969182, 2130969183,
            2130969184, 2130969190, 2130969192, 2130969194, 2130969195, 2130969554, 2130969555, 2130969556,
            2130969557, 2130969558, 2130969569, 2130969570, 2130969571, 2130969607, 2130969608, 2130969609,
            2130969678, 2130969681, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969761,
            2130969762, 2130969763,
    };
    public static final int[] IDS_126 = {
            16842804, 2130969069, 2130969070,
    };
    /**
     * 30 entries. 2130968904 through 2130968909 appear here as a contiguous run at indexes 5 to
     * 10, and the same run occupies indexes 3 to 8 of IDS_1.
     */
    public static final int[] IDS_127 = {
            16842927, 16843072, 2130968736, 2130968839, 2130968840, 2130968904, 2130968905, 2130968906,
            2130968907, 2130968908, 2130968909, 2130969395, 2130969397, 2130969447, 2130969456, 2130969508,
            2130969509, 2130969588, 2130969756, 2130969758, 2130969759, 2130969902, 2130969906, 2130969907,
            2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914,
    };
    public static final int[] IDS_128 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665,
    };
    /**
     * 12 entries, all of which also occur in IDS_58. The first eleven are entries 1 to 11 of
     * IDS_58, and the last is 2130969938, which is also in IDS_58.
     */
    public static final int[] IDS_129 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969938,
    };
    public static final int[] IDS_130 = {
            16842960, 2130968654, 2130968896, 2130968897, 2130969048, 2130969301, 2130969495, 2130969559,
            2130969728, 2130969940, 2130969942,
    };
    public static final int[] IDS_131 = {
            2130968900, 2130969634, 2130969635, 2130969636, 2130969637,
    };
    public static final int[] IDS_132 = {
            16842752, 16842970, 2130969537, 2130969540, 2130969882,
    };
    /**
     * All three values also appear in IDS_71, where 16842964 is at index 0 and the other two are
     * at indexes 6 and 7.
     */
    public static final int[] IDS_133 = {
            16842964, 2130968665, 2130968666,
    };
    /**
     * A single entry, the same value that opens several of the long arrays. Reading index 0 is the
     * only valid access.
     */
    public static final int[] IDS_134 = {
            16842948,
    };
    /**
     * Three ascending entries, indexes 0 to 2. 16842994 also appears at index 1 of IDS_121. Like
     * every array here, it is created during class initialization, and no field reads another, so
     * reordering the declarations does not change any value.
     */
    public static final int[] IDS_135 = {
            16842960, 16842994, 16842995,
    };

}
