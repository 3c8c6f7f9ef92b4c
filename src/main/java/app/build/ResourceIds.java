/*
 * Holds a flat table of fixed int identifiers split into eight groups, with one nested holder
 * class for each group, and callers read the public static int fields by name. No method computes,
 * checks or looks up anything, and every value is a literal decimal int assigned when its holder
 * class is first initialized. Within a group the values share their top sixteen bits: 0x7f
 * followed by a byte that differs from group to group. Because of that byte, ranges from different
 * groups never overlap. A field's name spells its own value in hexadecimal after the group prefix,
 * so a number seen at run time can be matched to its field by text search.
 */
package app.build;

/**
 * Serves only as a namespace: it has no fields, no methods beyond the private constructor, and is
 * final, so nothing can extend it. Its eight nested holders are static, so each is initialized on
 * its own the first time one of its fields is read, and reading a DimenIds field does not
 * initialize StringIds or the outer class. The group of any value can be recovered by arithmetic,
 * as (value >>> 16) & 0xff: for 2131099786 that is 0x7f06 & 0xff, which is 6, the byte shared by
 * DimenIds.
 */
public final class ResourceIds {
    /**
     * Blocks instances from outside the class, since all access goes through static fields of the
     * nested holders and an instance would carry no data at all.
     */
    private ResourceIds() {
    }

    /**
     * Groups 268 dimension ids whose shared upper half is 0x7f06, giving a base of 0x7f060000,
     * which is 2131099648. The low sixteen bits run from 0x1b up to 0x22f, which is 533 possible
     * slots for 268 fields, so most numbers in that span have no field here. Declarations are not
     * in numeric order; since every value is an explicit literal, reordering lines changes no
     * value, but renaming a field without changing its number breaks the name-to-value match
     * readers may search on.
     */
    public static final class DimenIds {
        /**
         * Worked example of the naming rule: 0x7f060000 is 2131099648, and the suffix 8a is 138,
         * so the value is 2131099648 + 138 = 2131099786, exactly the literal assigned. The same
         * sum checks any field in the group: split the suffix after 7f06, convert it to decimal,
         * and add it to the group base.
         */
        public static int dimen_7f06008a = 2131099786;
        /**
         * Like every field in the table, this one is public static but not final, so it is not a
         * compile-time constant. Other classes therefore read it from the field at run time
         * instead of having the number copied into their own code, and it cannot serve as a case
         * label in a switch statement. Any code that assigns a new number here changes what all
         * later readers see, since the holder keeps only one slot per name.
         */
        public static int dimen_7f060054 = 2131099732;
        public static int dimen_7f0601e4 = 2131100132;
        public static int dimen_7f060026 = 2131099686;
        public static int dimen_7f06019f = 2131100063;
        public static int dimen_7f0601d3 = 2131100115;
        public static int dimen_7f060058 = 2131099736;
        public static int dimen_7f060193 = 2131100051;
        public static int dimen_7f0601d7 = 2131100119;
        public static int dimen_7f060046 = 2131099718;
        public static int dimen_7f060023 = 2131099683;
        public static int dimen_7f060077 = 2131099767;
        public static int dimen_7f0601db = 2131100123;
        public static int dimen_7f06007c = 2131099772;
        public static int dimen_7f06018e = 2131100046;
        public static int dimen_7f060083 = 2131099779;
        public static int dimen_7f060212 = 2131100178;
        public static int dimen_7f060072 = 2131099762;
        public static int dimen_7f0600e8 = 2131099880;
        public static int dimen_7f0600cf = 2131099855;
        public static int dimen_7f0600f7 = 2131099895;
        public static int dimen_7f060182 = 2131100034;
        public static int dimen_7f060084 = 2131099780;
        public static int dimen_7f06009f = 2131099807;
        /**
         * Highest dimension value in the group: suffix 0x22f is 559, and 2131099648 + 559 =
         * 2131100207. Nothing in DimenIds lies above it, so a new entry beyond 0x22f would extend
         * the range rather than fill a gap.
         */
        public static int dimen_7f06022f = 2131100207;
        public static int dimen_7f0600eb = 2131099883;
        public static int dimen_7f060052 = 2131099730;
        public static int dimen_7f060080 = 2131099776;
        public static int dimen_7f060053 = 2131099731;
        public static int dimen_7f0601df = 2131100127;
        public static int dimen_7f0601d4 = 2131100116;
        public static int dimen_7f0600cc = 2131099852;
        public static int dimen_7f060218 = 2131100184;
        public static int dimen_7f0600b3 = 2131099827;
        public static int dimen_7f0600ee = 2131099886;
        public static int dimen_7f0600e4 = 2131099876;
        public static int dimen_7f0600d3 = 2131099859;
        public static int dimen_7f060045 = 2131099717;
        public static int dimen_7f060078 = 2131099768;
        public static int dimen_7f060021 = 2131099681;
        public static int dimen_7f0601e0 = 2131100128;
        public static int dimen_7f0601f6 = 2131100150;
        public static int dimen_7f0601c2 = 2131100098;
        public static int dimen_7f0600d1 = 2131099857;
        public static int dimen_7f0601ce = 2131100110;
        public static int dimen_7f060051 = 2131099729;
        public static int dimen_7f060047 = 2131099719;
        public static int dimen_7f06022e = 2131100206;
        public static int dimen_7f06009b = 2131099803;
        public static int dimen_7f06009c = 2131099804;
        public static int dimen_7f0600b6 = 2131099830;
        public static int dimen_7f060100 = 2131099904;
        public static int dimen_7f060113 = 2131099923;
        public static int dimen_7f0601d5 = 2131100117;
        public static int dimen_7f0601f5 = 2131100149;
        public static int dimen_7f060102 = 2131099906;
        public static int dimen_7f0601c4 = 2131100100;
        public static int dimen_7f0601b5 = 2131100085;
        public static int dimen_7f06020d = 2131100173;
        public static int dimen_7f060190 = 2131100048;
        public static int dimen_7f0601de = 2131100126;
        public static int dimen_7f0600b8 = 2131099832;
        public static int dimen_7f0601c6 = 2131100102;
        public static int dimen_7f0600a0 = 2131099808;
        public static int dimen_7f06018d = 2131100045;
        public static int dimen_7f06006c = 2131099756;
        public static int dimen_7f0600ec = 2131099884;
        public static int dimen_7f0600d0 = 2131099856;
        public static int dimen_7f0601c0 = 2131100096;
        public static int dimen_7f06010c = 2131099916;
        public static int dimen_7f060219 = 2131100185;
        public static int dimen_7f060160 = 2131100000;
        public static int dimen_7f060211 = 2131100177;
        public static int dimen_7f0601ac = 2131100076;
        public static int dimen_7f060055 = 2131099733;
        public static int dimen_7f060217 = 2131100183;
        public static int dimen_7f0600cd = 2131099853;
        public static int dimen_7f060215 = 2131100181;
        public static int dimen_7f0601b0 = 2131100080;
        public static int dimen_7f0601e6 = 2131100134;
        public static int dimen_7f06009e = 2131099806;
        public static int dimen_7f060112 = 2131099922;
        public static int dimen_7f0601b3 = 2131100083;
        public static int dimen_7f060117 = 2131099927;
        public static int dimen_7f06022c = 2131100204;
        public static int dimen_7f0600e6 = 2131099878;
        public static int dimen_7f060098 = 2131099800;
        public static int dimen_7f0600d6 = 2131099862;
        public static int dimen_7f060191 = 2131100049;
        public static int dimen_7f06007b = 2131099771;
        public static int dimen_7f0600d5 = 2131099861;
        public static int dimen_7f0601cd = 2131100109;
        public static int dimen_7f0600fd = 2131099901;
        public static int dimen_7f0601d2 = 2131100114;
        public static int dimen_7f060020 = 2131099680;
        public static int dimen_7f0600a7 = 2131099815;
        public static int dimen_7f0600ca = 2131099850;
        public static int dimen_7f0601a0 = 2131100064;
        public static int dimen_7f06018b = 2131100043;
        public static int dimen_7f0601fb = 2131100155;
        public static int dimen_7f06022d = 2131100205;
        public static int dimen_7f060115 = 2131099925;
        public static int dimen_7f06004d = 2131099725;
        public static int dimen_7f0601f4 = 2131100148;
        public static int dimen_7f06007f = 2131099775;
        public static int dimen_7f0601da = 2131100122;
        public static int dimen_7f0600b1 = 2131099825;
        public static int dimen_7f0601b7 = 2131100087;
        public static int dimen_7f0600fc = 2131099900;
        public static int dimen_7f0600d7 = 2131099863;
        public static int dimen_7f0600a1 = 2131099809;
        public static int dimen_7f060110 = 2131099920;
        public static int dimen_7f0601f7 = 2131100151;
        public static int dimen_7f0601c8 = 2131100104;
        public static int dimen_7f06010b = 2131099915;
        public static int dimen_7f060229 = 2131100201;
        public static int dimen_7f060081 = 2131099777;
        public static int dimen_7f0601f8 = 2131100152;
        public static int dimen_7f0600a5 = 2131099813;
        public static int dimen_7f0601cf = 2131100111;
        public static int dimen_7f0601d1 = 2131100113;
        public static int dimen_7f060189 = 2131100041;
        public static int dimen_7f0600bd = 2131099837;
        public static int dimen_7f06018f = 2131100047;
        public static int dimen_7f0600db = 2131099867;
        public static int dimen_7f06002a = 2131099690;
        public static int dimen_7f0600ed = 2131099885;
        public static int dimen_7f06007d = 2131099773;
        public static int dimen_7f0600a6 = 2131099814;
        public static int dimen_7f0600da = 2131099866;
        public static int dimen_7f060024 = 2131099684;
        public static int dimen_7f0601d0 = 2131100112;
        public static int dimen_7f060105 = 2131099909;
        public static int dimen_7f060101 = 2131099905;
        public static int dimen_7f06009a = 2131099802;
        public static int dimen_7f060111 = 2131099921;
        public static int dimen_7f060041 = 2131099713;
        public static int dimen_7f06004f = 2131099727;
        public static int dimen_7f0600a2 = 2131099810;
        public static int dimen_7f0601e3 = 2131100131;
        public static int dimen_7f060103 = 2131099907;
        public static int dimen_7f0601e1 = 2131100129;
        public static int dimen_7f060163 = 2131100003;
        public static int dimen_7f060044 = 2131099716;
        public static int dimen_7f060082 = 2131099778;
        public static int dimen_7f0600d2 = 2131099858;
        public static int dimen_7f0601fd = 2131100157;
        public static int dimen_7f060104 = 2131099908;
        public static int dimen_7f0601bf = 2131100095;
        public static int dimen_7f060096 = 2131099798;
        public static int dimen_7f0601ef = 2131100143;
        public static int dimen_7f0601ba = 2131100090;
        /**
         * Lowest dimension value: 0x1b is 27, giving 2131099675. Starting here, suffixes 0x1b
         * through 0x27 all appear as fields, making thirteen consecutive numbers. Then 0x28 and
         * 0x29 have no field, and 0x2a does, so the group is not a single unbroken run and code
         * must not assume the next number up also has a field.
         */
        public static int dimen_7f06001d = 2131099677;
        public static int dimen_7f06001b = 2131099675;
        public static int dimen_7f06010d = 2131099917;
        public static int dimen_7f0600f1 = 2131099889;
        public static int dimen_7f060079 = 2131099769;
        public static int dimen_7f0601ee = 2131100142;
        public static int dimen_7f0600b7 = 2131099831;
        public static int dimen_7f0601fc = 2131100156;
        public static int dimen_7f060076 = 2131099766;
        public static int dimen_7f0600be = 2131099838;
        public static int dimen_7f06001c = 2131099676;
        public static int dimen_7f0601bc = 2131100092;
        public static int dimen_7f060025 = 2131099685;
        public static int dimen_7f06001e = 2131099678;
        public static int dimen_7f0600f3 = 2131099891;
        public static int dimen_7f0600e9 = 2131099881;
        public static int dimen_7f06010f = 2131099919;
        public static int dimen_7f06022b = 2131100203;
        public static int dimen_7f0601b8 = 2131100088;
        public static int dimen_7f06019d = 2131100061;
        public static int dimen_7f0600e7 = 2131099879;
        public static int dimen_7f060048 = 2131099720;
        public static int dimen_7f06005f = 2131099743;
        public static int dimen_7f0601dc = 2131100124;
        public static int dimen_7f060184 = 2131100036;
        public static int dimen_7f0601ab = 2131100075;
        public static int dimen_7f0600b5 = 2131099829;
        public static int dimen_7f06019c = 2131100060;
        public static int dimen_7f0600b4 = 2131099828;
        public static int dimen_7f0600f8 = 2131099896;
        public static int dimen_7f060107 = 2131099911;
        public static int dimen_7f060194 = 2131100052;
        public static int dimen_7f0600b2 = 2131099826;
        public static int dimen_7f060183 = 2131100035;
        public static int dimen_7f060027 = 2131099687;
        public static int dimen_7f0600fe = 2131099902;
        public static int dimen_7f060161 = 2131100001;
        public static int dimen_7f06020f = 2131100175;
        public static int dimen_7f060114 = 2131099924;
        public static int dimen_7f06005b = 2131099739;
        public static int dimen_7f060109 = 2131099913;
        public static int dimen_7f06005d = 2131099741;
        public static int dimen_7f0600f4 = 2131099892;
        public static int dimen_7f06005e = 2131099742;
        public static int dimen_7f0601bb = 2131100091;
        public static int dimen_7f0601d9 = 2131100121;
        public static int dimen_7f0601ad = 2131100077;
        public static int dimen_7f060099 = 2131099801;
        public static int dimen_7f0600a3 = 2131099811;
        public static int dimen_7f060073 = 2131099763;
        public static int dimen_7f060097 = 2131099799;
        public static int dimen_7f06005a = 2131099738;
        public static int dimen_7f0601b4 = 2131100084;
        public static int dimen_7f06006f = 2131099759;
        public static int dimen_7f06006b = 2131099755;
        public static int dimen_7f060164 = 2131100004;
        public static int dimen_7f060022 = 2131099682;
        public static int dimen_7f0601c1 = 2131100097;
        public static int dimen_7f060050 = 2131099728;
        public static int dimen_7f0600cb = 2131099851;
        public static int dimen_7f060074 = 2131099764;
        /**
         * First dimension entry after the run that ends at 0x2a: suffix 0x40 is 64, so 2131099648
         * + 64 = 2131099712. No suffix from 0x2b to 0x3f is declared, so that is a block of 21
         * numbers with no field.
         */
        public static int dimen_7f060040 = 2131099712;
        public static int dimen_7f060216 = 2131100182;
        public static int dimen_7f060075 = 2131099765;
        public static int dimen_7f0601b9 = 2131100089;
        public static int dimen_7f0600f5 = 2131099893;
        public static int dimen_7f0601dd = 2131100125;
        public static int dimen_7f060116 = 2131099926;
        public static int dimen_7f0601d6 = 2131100118;
        public static int dimen_7f0601d8 = 2131100120;
        public static int dimen_7f060043 = 2131099715;
        public static int dimen_7f0601e2 = 2131100130;
        public static int dimen_7f0600ea = 2131099882;
        public static int dimen_7f06018a = 2131100042;
        public static int dimen_7f0600b0 = 2131099824;
        public static int dimen_7f06006a = 2131099754;
        public static int dimen_7f0601e7 = 2131100135;
        public static int dimen_7f06007a = 2131099770;
        public static int dimen_7f06022a = 2131100202;
        public static int dimen_7f0600e5 = 2131099877;
        public static int dimen_7f0601c7 = 2131100103;
        public static int dimen_7f06004e = 2131099726;
        public static int dimen_7f060108 = 2131099912;
        public static int dimen_7f0600d4 = 2131099860;
        public static int dimen_7f0600fb = 2131099899;
        public static int dimen_7f060188 = 2131100040;
        public static int dimen_7f0600ce = 2131099854;
        public static int dimen_7f060195 = 2131100053;
        public static int dimen_7f0601b2 = 2131100082;
        public static int dimen_7f0600ff = 2131099903;
        public static int dimen_7f0601b1 = 2131100081;
        public static int dimen_7f06020e = 2131100174;
        public static int dimen_7f0601f0 = 2131100144;
        public static int dimen_7f0600f2 = 2131099890;
        public static int dimen_7f06007e = 2131099774;
        public static int dimen_7f060056 = 2131099734;
        public static int dimen_7f0601c3 = 2131100099;
        public static int dimen_7f060210 = 2131100176;
        public static int dimen_7f0601af = 2131100079;
        public static int dimen_7f06009d = 2131099805;
        public static int dimen_7f0601c5 = 2131100101;
        public static int dimen_7f06010a = 2131099914;
        public static int dimen_7f0601aa = 2131100074;
        public static int dimen_7f0600a4 = 2131099812;
        public static int dimen_7f0601ae = 2131100078;
        public static int dimen_7f06019e = 2131100062;
        public static int dimen_7f060228 = 2131100200;
        public static int dimen_7f06005c = 2131099740;
        public static int dimen_7f06001f = 2131099679;
        public static int dimen_7f0601f3 = 2131100147;
        public static int dimen_7f060106 = 2131099910;
        public static int dimen_7f06021a = 2131100186;
        public static int dimen_7f060042 = 2131099714;
        public static int dimen_7f0601e5 = 2131100133;
        public static int dimen_7f060192 = 2131100050;
        public static int dimen_7f060162 = 2131100002;

        /**
         * Private so the holder is never instantiated; its 268 fields are reached only as
         * DimenIds.name, and a DimenIds object would carry none of them.
         */
        private DimenIds() {
        }
    }

    /**
     * Groups eight color ids based at 0x7f080000, which is 2131230720. Seven of them form one
     * unbroken run, suffixes 0x59 through 0x5f, and the eighth stands alone at 0x128. The span
     * 0x59 to 0x128 holds 208 numbers but only eight fields, so 200 numbers in it, 0x60 through
     * 0x127, have no entry. The run gives consecutive values 2131230809 to 2131230815.
     */
    public static final class ColorIds {
        /**
         * Isolated entry well above the others: 0x128 is 296, and 2131230720 + 296 = 2131231016.
         * It sits 0xc9, or 201, numbers past the top of the seven-value run.
         */
        public static int color_7f080128 = 2131231016;
        /**
         * Values are ordinary non-volatile static fields. Their initial literals are set during
         * class initialization, which the Java runtime makes visible to every thread that later
         * reads the class. Any later assignment from one thread, though, has no guaranteed
         * visibility to others without some form of synchronization. Here 0x5e is 94, giving
         * 2131230814.
         */
        public static int color_7f08005e = 2131230814;
        public static int color_7f08005b = 2131230811;
        public static int color_7f080059 = 2131230809;
        public static int color_7f08005a = 2131230810;
        public static int color_7f08005c = 2131230812;
        public static int color_7f08005f = 2131230815;
        public static int color_7f08005d = 2131230813;

        /**
         * Private for the same reason as the other holders: the group exists only to scope its
         * eight static fields and has no instance data.
         */
        private ColorIds() {
        }
    }

    /**
     * Groups 180 string ids based at 0x7f0a0000, which is 2131361792. Suffixes range from 0x2c to
     * 0x3ec, which is 961 possible numbers for 180 fields, so the group is sparse. For example,
     * nothing lies between 0x2c and 0x4d. The group byte 0x0a keeps these values apart from the
     * 0x08 color and 0x0b style groups beside it numerically.
     */
    public static final class StringIds {
        /**
         * Worked example: 0x162 is 354, and 2131361792 + 354 = 2131362146, the literal on this
         * line. The suffix is three hex digits here, but the value's low sixteen bits still hold
         * it in full, so the group byte is untouched.
         */
        public static int string_7f0a0162 = 2131362146;
        public static int string_7f0a00cd = 2131361997;
        public static int string_7f0a03c3 = 2131362755;
        public static int string_7f0a00d5 = 2131362005;
        public static int string_7f0a03a7 = 2131362727;
        public static int string_7f0a00b2 = 2131361970;
        public static int string_7f0a0081 = 2131361921;
        public static int string_7f0a010c = 2131362060;
        public static int string_7f0a0123 = 2131362083;
        public static int string_7f0a015c = 2131362140;
        public static int string_7f0a00ec = 2131362028;
        public static int string_7f0a02d9 = 2131362521;
        public static int string_7f0a01e7 = 2131362279;
        public static int string_7f0a0304 = 2131362564;
        public static int string_7f0a0380 = 2131362688;
        public static int string_7f0a0160 = 2131362144;
        public static int string_7f0a0183 = 2131362179;
        public static int string_7f0a02e6 = 2131362534;
        public static int string_7f0a00ca = 2131361994;
        public static int string_7f0a0159 = 2131362137;
        public static int string_7f0a00cc = 2131361996;
        public static int string_7f0a01dc = 2131362268;
        public static int string_7f0a01af = 2131362223;
        public static int string_7f0a02fa = 2131362554;
        public static int string_7f0a02ce = 2131362510;
        public static int string_7f0a02ab = 2131362475;
        public static int string_7f0a00a5 = 2131361957;
        public static int string_7f0a011d = 2131362077;
        public static int string_7f0a0079 = 2131361913;
        public static int string_7f0a00c8 = 2131361992;
        public static int string_7f0a00b4 = 2131361972;
        public static int string_7f0a0174 = 2131362164;
        public static int string_7f0a017d = 2131362173;
        public static int string_7f0a01c8 = 2131362248;
        public static int string_7f0a0318 = 2131362584;
        public static int string_7f0a035a = 2131362650;
        public static int string_7f0a031b = 2131362587;
        public static int string_7f0a039c = 2131362716;
        public static int string_7f0a01cc = 2131362252;
        public static int string_7f0a0184 = 2131362180;
        public static int string_7f0a039a = 2131362714;
        public static int string_7f0a00e2 = 2131362018;
        public static int string_7f0a02eb = 2131362539;
        public static int string_7f0a02a7 = 2131362471;
        public static int string_7f0a0344 = 2131362628;
        public static int string_7f0a0377 = 2131362679;
        public static int string_7f0a03dc = 2131362780;
        public static int string_7f0a00d3 = 2131362003;
        public static int string_7f0a01e2 = 2131362274;
        public static int string_7f0a03e1 = 2131362785;
        public static int string_7f0a0182 = 2131362178;
        public static int string_7f0a0356 = 2131362646;
        /**
         * Highest string value: suffix 0x3ec is 1004, so 2131361792 + 1004 = 2131362796. It still
         * fits well inside the group's sixteen-bit window, whose last slot would be 0x7f0affff.
         */
        public static int string_7f0a03ec = 2131362796;
        public static int string_7f0a0375 = 2131362677;
        public static int string_7f0a02d6 = 2131362518;
        public static int string_7f0a016f = 2131362159;
        public static int string_7f0a02ad = 2131362477;
        public static int string_7f0a03a5 = 2131362725;
        public static int string_7f0a0122 = 2131362082;
        public static int string_7f0a0315 = 2131362581;
        public static int string_7f0a0078 = 2131361912;
        public static int string_7f0a01a4 = 2131362212;
        public static int string_7f0a01d3 = 2131362259;
        public static int string_7f0a0399 = 2131362713;
        public static int string_7f0a035f = 2131362655;
        public static int string_7f0a00be = 2131361982;
        public static int string_7f0a0125 = 2131362085;
        public static int string_7f0a01a6 = 2131362214;
        public static int string_7f0a0314 = 2131362580;
        public static int string_7f0a02af = 2131362479;
        public static int string_7f0a0185 = 2131362181;
        public static int string_7f0a034c = 2131362636;
        public static int string_7f0a0332 = 2131362610;
        public static int string_7f0a015a = 2131362138;
        public static int string_7f0a0190 = 2131362192;
        public static int string_7f0a0397 = 2131362711;
        public static int string_7f0a01cd = 2131362253;
        public static int string_7f0a039b = 2131362715;
        public static int string_7f0a02cc = 2131362508;
        public static int string_7f0a0091 = 2131361937;
        public static int string_7f0a02f9 = 2131362553;
        public static int string_7f0a0124 = 2131362084;
        public static int string_7f0a01a2 = 2131362210;
        public static int string_7f0a02b0 = 2131362480;
        public static int string_7f0a0089 = 2131361929;
        public static int string_7f0a0327 = 2131362599;
        public static int string_7f0a0171 = 2131362161;
        public static int string_7f0a0353 = 2131362643;
        public static int string_7f0a0096 = 2131361942;
        public static int string_7f0a0186 = 2131362182;
        public static int string_7f0a0322 = 2131362594;
        public static int string_7f0a037e = 2131362686;
        public static int string_7f0a00a4 = 2131361956;
        public static int string_7f0a015b = 2131362139;
        public static int string_7f0a02a9 = 2131362473;
        public static int string_7f0a0326 = 2131362598;
        public static int string_7f0a016b = 2131362155;
        public static int string_7f0a004e = 2131361870;
        /**
         * Lowest string value: 0x2c is 44, giving 2131361836. The next suffix up that has a field
         * is 0x4d, so the 32 numbers 0x2d through 0x4c are unused here.
         */
        public static int string_7f0a002c = 2131361836;
        public static int string_7f0a0349 = 2131362633;
        public static int string_7f0a02fd = 2131362557;
        public static int string_7f0a0120 = 2131362080;
        public static int string_7f0a01cb = 2131362251;
        public static int string_7f0a00f6 = 2131362038;
        public static int string_7f0a01ce = 2131362254;
        public static int string_7f0a004d = 2131361869;
        public static int string_7f0a008a = 2131361930;
        public static int string_7f0a0059 = 2131361881;
        public static int string_7f0a02ff = 2131362559;
        public static int string_7f0a02e1 = 2131362529;
        public static int string_7f0a034a = 2131362634;
        public static int string_7f0a03c1 = 2131362753;
        public static int string_7f0a02d7 = 2131362519;
        public static int string_7f0a00b5 = 2131361973;
        public static int string_7f0a00db = 2131362011;
        public static int string_7f0a0388 = 2131362696;
        public static int string_7f0a03db = 2131362779;
        public static int string_7f0a01c7 = 2131362247;
        public static int string_7f0a03b8 = 2131362744;
        public static int string_7f0a01b0 = 2131362224;
        public static int string_7f0a030a = 2131362570;
        public static int string_7f0a0329 = 2131362601;
        public static int string_7f0a03b4 = 2131362740;
        public static int string_7f0a01a8 = 2131362216;
        public static int string_7f0a0383 = 2131362691;
        public static int string_7f0a008b = 2131361931;
        public static int string_7f0a0316 = 2131362582;
        public static int string_7f0a0378 = 2131362680;
        public static int string_7f0a035c = 2131362652;
        public static int string_7f0a00d7 = 2131362007;
        public static int string_7f0a032d = 2131362605;
        public static int string_7f0a00d9 = 2131362009;
        public static int string_7f0a0300 = 2131362560;
        public static int string_7f0a00da = 2131362010;
        public static int string_7f0a03de = 2131362782;
        public static int string_7f0a0170 = 2131362160;
        public static int string_7f0a0189 = 2131362185;
        public static int string_7f0a00ef = 2131362031;
        public static int string_7f0a016e = 2131362158;
        public static int string_7f0a00d6 = 2131362006;
        public static int string_7f0a00ea = 2131362026;
        public static int string_7f0a00e1 = 2131362017;
        public static int string_7f0a037f = 2131362687;
        public static int string_7f0a0080 = 2131361920;
        public static int string_7f0a00c0 = 2131361984;
        public static int string_7f0a01d8 = 2131362264;
        public static int string_7f0a0094 = 2131361940;
        public static int string_7f0a00f5 = 2131362037;
        public static int string_7f0a0301 = 2131362561;
        public static int string_7f0a036d = 2131362669;
        public static int string_7f0a009d = 2131361949;
        public static int string_7f0a02e2 = 2131362530;
        public static int string_7f0a0398 = 2131362712;
        public static int string_7f0a01a5 = 2131362213;
        public static int string_7f0a00df = 2131362015;
        public static int string_7f0a0121 = 2131362081;
        public static int string_7f0a02cf = 2131362511;
        public static int string_7f0a00bf = 2131361983;
        public static int string_7f0a032c = 2131362604;
        public static int string_7f0a02ac = 2131362476;
        public static int string_7f0a030f = 2131362575;
        public static int string_7f0a0389 = 2131362697;
        public static int string_7f0a01e3 = 2131362275;
        public static int string_7f0a03b5 = 2131362741;
        public static int string_7f0a03e7 = 2131362791;
        public static int string_7f0a0317 = 2131362583;
        public static int string_7f0a03e6 = 2131362790;
        public static int string_7f0a03e0 = 2131362784;
        public static int string_7f0a0181 = 2131362177;
        public static int string_7f0a0331 = 2131362609;
        public static int string_7f0a03c9 = 2131362761;
        public static int string_7f0a018a = 2131362186;
        public static int string_7f0a03df = 2131362783;
        public static int string_7f0a03c2 = 2131362754;
        public static int string_7f0a00d8 = 2131362008;
        public static int string_7f0a005a = 2131361882;
        public static int string_7f0a0328 = 2131362600;
        public static int string_7f0a0097 = 2131361943;
        public static int string_7f0a03a6 = 2131362726;
        public static int string_7f0a037b = 2131362683;

        /**
         * Private constructor keeps StringIds an uninstantiable holder; callers read its 180
         * fields only through the class name.
         */
        private StringIds() {
        }
    }

    /**
     * Groups 243 style ids based at 0x7f0b0000, which is 2131427328. Suffixes run from 0x02 to
     * 0x108, which is 263 possible numbers, so exactly 20 numbers in the span have no field.
     * Examples include 0x1d, 0x2f, 0x58, 0x59 and 0x67, plus the long block 0x95 to 0xa2. Because
     * the suffix passes 0xff, the index needs more than the low byte: masking with 0xff would map
     * 0x108 and 0x08 to the same number.
     */
    public static final class StyleIds {
        /**
         * Worked example: 0x3e is 62, and 2131427328 + 62 = 2131427390. Its neighbors 0x3d and
         * 0x3f are also declared in this group, though not next to it in the file.
         */
        public static int style_7f0b003e = 2131427390;
        public static int style_7f0b001f = 2131427359;
        public static int style_7f0b00f3 = 2131427571;
        public static int style_7f0b00be = 2131427518;
        public static int style_7f0b00e1 = 2131427553;
        public static int style_7f0b0021 = 2131427361;
        public static int style_7f0b00b8 = 2131427512;
        public static int style_7f0b00e6 = 2131427558;
        public static int style_7f0b0015 = 2131427349;
        public static int style_7f0b000a = 2131427338;
        public static int style_7f0b0031 = 2131427377;
        public static int style_7f0b00ea = 2131427562;
        public static int style_7f0b0036 = 2131427382;
        public static int style_7f0b003c = 2131427388;
        /**
         * Highest style value: 0x108 is 264, giving 2131427592. As noted for the group, its low
         * byte 0x08 matches another entry's suffix, and only the full low sixteen bits tell them
         * apart.
         */
        public static int style_7f0b0108 = 2131427592;
        public static int style_7f0b002c = 2131427372;
        public static int style_7f0b0071 = 2131427441;
        public static int style_7f0b0063 = 2131427427;
        public static int style_7f0b007c = 2131427452;
        public static int style_7f0b00ac = 2131427500;
        public static int style_7f0b003d = 2131427389;
        public static int style_7f0b0048 = 2131427400;
        public static int style_7f0b0074 = 2131427444;
        public static int style_7f0b001c = 2131427356;
        public static int style_7f0b0039 = 2131427385;
        public static int style_7f0b001e = 2131427358;
        public static int style_7f0b00ee = 2131427566;
        public static int style_7f0b00e3 = 2131427555;
        public static int style_7f0b0060 = 2131427424;
        public static int style_7f0b0054 = 2131427412;
        public static int style_7f0b0077 = 2131427447;
        public static int style_7f0b006d = 2131427437;
        public static int style_7f0b0066 = 2131427430;
        public static int style_7f0b0014 = 2131427348;
        public static int style_7f0b0032 = 2131427378;
        public static int style_7f0b0008 = 2131427336;
        public static int style_7f0b00ef = 2131427567;
        public static int style_7f0b00fd = 2131427581;
        public static int style_7f0b00d4 = 2131427540;
        public static int style_7f0b00dc = 2131427548;
        public static int style_7f0b001b = 2131427355;
        public static int style_7f0b0016 = 2131427350;
        public static int style_7f0b0044 = 2131427396;
        public static int style_7f0b0045 = 2131427397;
        public static int style_7f0b0057 = 2131427415;
        public static int style_7f0b0083 = 2131427459;
        /**
         * Suffix 0x94 is 148, giving 2131427476. It ends a run: no style from 0x95 through 0xa2 is
         * declared, and the next one up is 0xa3 with value 2131427491. That block of 14 numbers
         * accounts for most of the group's 20 missing slots.
         */
        public static int style_7f0b0094 = 2131427476;
        public static int style_7f0b00e4 = 2131427556;
        public static int style_7f0b00fc = 2131427580;
        public static int style_7f0b0084 = 2131427460;
        public static int style_7f0b00d6 = 2131427542;
        public static int style_7f0b00ca = 2131427530;
        public static int style_7f0b0103 = 2131427587;
        public static int style_7f0b00b5 = 2131427509;
        public static int style_7f0b00ed = 2131427565;
        public static int style_7f0b005b = 2131427419;
        public static int style_7f0b00d8 = 2131427544;
        public static int style_7f0b0049 = 2131427401;
        public static int style_7f0b00b3 = 2131427507;
        public static int style_7f0b002a = 2131427370;
        public static int style_7f0b0075 = 2131427445;
        public static int style_7f0b0064 = 2131427428;
        public static int style_7f0b00d2 = 2131427538;
        public static int style_7f0b008e = 2131427470;
        public static int style_7f0b00a7 = 2131427495;
        public static int style_7f0b0107 = 2131427591;
        public static int style_7f0b00c1 = 2131427521;
        public static int style_7f0b0020 = 2131427360;
        public static int style_7f0b0061 = 2131427425;
        public static int style_7f0b00c5 = 2131427525;
        public static int style_7f0b00f5 = 2131427573;
        public static int style_7f0b0047 = 2131427399;
        public static int style_7f0b0093 = 2131427475;
        public static int style_7f0b00c8 = 2131427528;
        public static int style_7f0b00a6 = 2131427494;
        public static int style_7f0b006f = 2131427439;
        public static int style_7f0b0041 = 2131427393;
        public static int style_7f0b0069 = 2131427433;
        public static int style_7f0b00b6 = 2131427510;
        public static int style_7f0b0035 = 2131427381;
        public static int style_7f0b00db = 2131427547;
        public static int style_7f0b0080 = 2131427456;
        public static int style_7f0b00e0 = 2131427552;
        public static int style_7f0b0007 = 2131427335;
        public static int style_7f0b0050 = 2131427408;
        public static int style_7f0b005e = 2131427422;
        public static int style_7f0b00b2 = 2131427506;
        public static int style_7f0b0100 = 2131427584;
        public static int style_7f0b00a4 = 2131427492;
        public static int style_7f0b0018 = 2131427352;
        public static int style_7f0b00fb = 2131427579;
        public static int style_7f0b0038 = 2131427384;
        public static int style_7f0b00e9 = 2131427561;
        public static int style_7f0b0052 = 2131427410;
        public static int style_7f0b00cb = 2131427531;
        public static int style_7f0b007f = 2131427455;
        public static int style_7f0b006a = 2131427434;
        public static int style_7f0b004a = 2131427402;
        public static int style_7f0b0091 = 2131427473;
        public static int style_7f0b00fe = 2131427582;
        public static int style_7f0b00da = 2131427546;
        public static int style_7f0b008d = 2131427469;
        public static int style_7f0b003a = 2131427386;
        public static int style_7f0b00ff = 2131427583;
        public static int style_7f0b004e = 2131427406;
        public static int style_7f0b00dd = 2131427549;
        public static int style_7f0b00df = 2131427551;
        public static int style_7f0b00b0 = 2131427504;
        public static int style_7f0b005c = 2131427420;
        public static int style_7f0b00b4 = 2131427508;
        public static int style_7f0b006c = 2131427436;
        public static int style_7f0b000e = 2131427342;
        public static int style_7f0b0076 = 2131427446;
        public static int style_7f0b0037 = 2131427383;
        public static int style_7f0b004f = 2131427407;
        public static int style_7f0b006b = 2131427435;
        public static int style_7f0b000b = 2131427339;
        public static int style_7f0b00de = 2131427550;
        public static int style_7f0b0087 = 2131427463;
        public static int style_7f0b0043 = 2131427395;
        public static int style_7f0b0092 = 2131427474;
        public static int style_7f0b0010 = 2131427344;
        public static int style_7f0b004b = 2131427403;
        public static int style_7f0b00f2 = 2131427570;
        public static int style_7f0b0085 = 2131427461;
        public static int style_7f0b00f0 = 2131427568;
        public static int style_7f0b00aa = 2131427498;
        public static int style_7f0b0013 = 2131427347;
        public static int style_7f0b003b = 2131427387;
        public static int style_7f0b0065 = 2131427429;
        public static int style_7f0b0102 = 2131427586;
        public static int style_7f0b0086 = 2131427462;
        public static int style_7f0b00d1 = 2131427537;
        public static int style_7f0b003f = 2131427391;
        public static int style_7f0b00f8 = 2131427576;
        public static int style_7f0b00ce = 2131427534;
        public static int style_7f0b0004 = 2131427332;
        /**
         * Lowest style value: 0x02 is 2, so 2131427328 + 2 = 2131427330. Suffixes 0x00 and 0x01
         * are absent. A search for the group's smallest member should therefore use this field,
         * not the base number 2131427328, which no field holds.
         */
        public static int style_7f0b0002 = 2131427330;
        public static int style_7f0b008f = 2131427471;
        public static int style_7f0b0078 = 2131427448;
        public static int style_7f0b0033 = 2131427379;
        public static int style_7f0b00f7 = 2131427575;
        public static int style_7f0b005a = 2131427418;
        public static int style_7f0b0101 = 2131427585;
        public static int style_7f0b0030 = 2131427376;
        public static int style_7f0b005d = 2131427421;
        public static int style_7f0b0003 = 2131427331;
        public static int style_7f0b00d0 = 2131427536;
        public static int style_7f0b000c = 2131427340;
        public static int style_7f0b0005 = 2131427333;
        public static int style_7f0b0079 = 2131427449;
        public static int style_7f0b0072 = 2131427442;
        public static int style_7f0b0090 = 2131427472;
        public static int style_7f0b00cc = 2131427532;
        public static int style_7f0b00bc = 2131427516;
        public static int style_7f0b0070 = 2131427440;
        public static int style_7f0b0017 = 2131427351;
        public static int style_7f0b0027 = 2131427367;
        public static int style_7f0b00eb = 2131427563;
        public static int style_7f0b00ae = 2131427502;
        public static int style_7f0b00c0 = 2131427520;
        public static int style_7f0b0056 = 2131427414;
        public static int style_7f0b00bb = 2131427515;
        public static int style_7f0b0055 = 2131427413;
        public static int style_7f0b007d = 2131427453;
        public static int style_7f0b0089 = 2131427465;
        public static int style_7f0b00b9 = 2131427513;
        public static int style_7f0b0053 = 2131427411;
        public static int style_7f0b00ad = 2131427501;
        public static int style_7f0b000d = 2131427341;
        public static int style_7f0b0081 = 2131427457;
        public static int style_7f0b00a8 = 2131427496;
        public static int style_7f0b0105 = 2131427589;
        public static int style_7f0b00a3 = 2131427491;
        public static int style_7f0b0023 = 2131427363;
        public static int style_7f0b008b = 2131427467;
        public static int style_7f0b0025 = 2131427365;
        public static int style_7f0b007a = 2131427450;
        public static int style_7f0b0026 = 2131427366;
        public static int style_7f0b00cf = 2131427535;
        public static int style_7f0b00e8 = 2131427560;
        public static int style_7f0b00c2 = 2131427522;
        public static int style_7f0b0042 = 2131427394;
        public static int style_7f0b004c = 2131427404;
        public static int style_7f0b002d = 2131427373;
        public static int style_7f0b0040 = 2131427392;
        public static int style_7f0b0022 = 2131427362;
        public static int style_7f0b00c9 = 2131427529;
        public static int style_7f0b002b = 2131427371;
        public static int style_7f0b0029 = 2131427369;
        public static int style_7f0b00ab = 2131427499;
        public static int style_7f0b0009 = 2131427337;
        public static int style_7f0b00d3 = 2131427539;
        public static int style_7f0b001a = 2131427354;
        public static int style_7f0b005f = 2131427423;
        public static int style_7f0b000f = 2131427343;
        public static int style_7f0b002e = 2131427374;
        public static int style_7f0b00cd = 2131427533;
        public static int style_7f0b007b = 2131427451;
        public static int style_7f0b00ec = 2131427564;
        public static int style_7f0b00a5 = 2131427493;
        public static int style_7f0b00e5 = 2131427557;
        public static int style_7f0b00e7 = 2131427559;
        public static int style_7f0b0012 = 2131427346;
        public static int style_7f0b00f1 = 2131427569;
        public static int style_7f0b0073 = 2131427443;
        public static int style_7f0b00b1 = 2131427505;
        public static int style_7f0b0051 = 2131427409;
        public static int style_7f0b0028 = 2131427368;
        public static int style_7f0b00f6 = 2131427574;
        public static int style_7f0b0034 = 2131427380;
        public static int style_7f0b006e = 2131427438;
        public static int style_7f0b00d9 = 2131427545;
        public static int style_7f0b0019 = 2131427353;
        public static int style_7f0b008a = 2131427466;
        public static int style_7f0b0068 = 2131427432;
        public static int style_7f0b007e = 2131427454;
        public static int style_7f0b00af = 2131427503;
        public static int style_7f0b0062 = 2131427426;
        public static int style_7f0b00ba = 2131427514;
        public static int style_7f0b00c7 = 2131427527;
        public static int style_7f0b0082 = 2131427458;
        public static int style_7f0b00c6 = 2131427526;
        public static int style_7f0b0104 = 2131427588;
        public static int style_7f0b00f9 = 2131427577;
        public static int style_7f0b00d5 = 2131427541;
        public static int style_7f0b0106 = 2131427590;
        public static int style_7f0b00c4 = 2131427524;
        public static int style_7f0b0046 = 2131427398;
        public static int style_7f0b00d7 = 2131427543;
        public static int style_7f0b008c = 2131427468;
        public static int style_7f0b00bf = 2131427519;
        public static int style_7f0b004d = 2131427405;
        public static int style_7f0b00c3 = 2131427523;
        public static int style_7f0b00bd = 2131427517;
        public static int style_7f0b0024 = 2131427364;
        public static int style_7f0b0006 = 2131427334;
        public static int style_7f0b00fa = 2131427578;
        public static int style_7f0b0088 = 2131427464;
        public static int style_7f0b0011 = 2131427345;
        public static int style_7f0b00f4 = 2131427572;
        public static int style_7f0b00b7 = 2131427511;
        public static int style_7f0b00a9 = 2131427497;

        /**
         * Private constructor; StyleIds is a pure static holder, and its class initializer runs
         * the first time one of its 243 fields is read.
         */
        private StyleIds() {
        }
    }

    /**
     * Groups 60 ids based at 0x7f0d0000, which is 2131558400. Every suffix from 0x20 through 0x5b
     * is present, and that span is exactly 60 numbers, so the values form one gap-free block from
     * 2131558432 to 2131558491. Code that walks from the lowest to the highest value in steps of
     * one meets a declared field at every step, which holds for no other group here.
     */
    public static final class IdIds {
        /**
         * Worked example: 0x5a is 90, giving 2131558490. Since the block is contiguous, an entry's
         * position in it is its value minus 2131558432: here 58, one less than the topmost entry
         * at 59.
         */
        public static int id_7f0d005a = 2131558490;
        public static int id_7f0d003c = 2131558460;
        public static int id_7f0d003e = 2131558462;
        public static int id_7f0d0033 = 2131558451;
        public static int id_7f0d0028 = 2131558440;
        public static int id_7f0d004d = 2131558477;
        public static int id_7f0d0052 = 2131558482;
        public static int id_7f0d0058 = 2131558488;
        public static int id_7f0d0049 = 2131558473;
        public static int id_7f0d0059 = 2131558489;
        public static int id_7f0d003a = 2131558458;
        public static int id_7f0d0055 = 2131558485;
        public static int id_7f0d003b = 2131558459;
        public static int id_7f0d0032 = 2131558450;
        public static int id_7f0d004e = 2131558478;
        public static int id_7f0d0026 = 2131558438;
        public static int id_7f0d0039 = 2131558457;
        public static int id_7f0d0034 = 2131558452;
        public static int id_7f0d0047 = 2131558471;
        public static int id_7f0d003d = 2131558461;
        public static int id_7f0d0051 = 2131558481;
        public static int id_7f0d0025 = 2131558437;
        public static int id_7f0d0036 = 2131558454;
        public static int id_7f0d0054 = 2131558484;
        public static int id_7f0d0056 = 2131558486;
        public static int id_7f0d002c = 2131558444;
        public static int id_7f0d0053 = 2131558483;
        public static int id_7f0d0029 = 2131558441;
        public static int id_7f0d002e = 2131558446;
        public static int id_7f0d0031 = 2131558449;
        public static int id_7f0d0057 = 2131558487;
        /**
         * Highest id value: 0x5b is 91, so 2131558400 + 91 = 2131558491. Adding a field at 0x5c
         * would extend the block by one without breaking contiguity, while any number further up
         * would open a gap.
         */
        public static int id_7f0d005b = 2131558491;
        public static int id_7f0d0022 = 2131558434;
        /**
         * Lowest id value: 0x20 is 32, giving 2131558432. Suffixes 0x00 through 0x1f are not used,
         * so the block starts 32 above the group base.
         */
        public static int id_7f0d0020 = 2131558432;
        public static int id_7f0d004f = 2131558479;
        public static int id_7f0d004c = 2131558476;
        public static int id_7f0d0021 = 2131558433;
        public static int id_7f0d002a = 2131558442;
        public static int id_7f0d0023 = 2131558435;
        public static int id_7f0d0035 = 2131558453;
        public static int id_7f0d0044 = 2131558468;
        public static int id_7f0d002b = 2131558443;
        public static int id_7f0d0040 = 2131558464;
        public static int id_7f0d0042 = 2131558466;
        public static int id_7f0d0043 = 2131558467;
        public static int id_7f0d004a = 2131558474;
        public static int id_7f0d003f = 2131558463;
        public static int id_7f0d0048 = 2131558472;
        public static int id_7f0d0046 = 2131558470;
        public static int id_7f0d0027 = 2131558439;
        public static int id_7f0d0038 = 2131558456;
        public static int id_7f0d002d = 2131558445;
        public static int id_7f0d004b = 2131558475;
        public static int id_7f0d0030 = 2131558448;
        public static int id_7f0d0045 = 2131558469;
        public static int id_7f0d0050 = 2131558480;
        public static int id_7f0d0037 = 2131558455;
        public static int id_7f0d0041 = 2131558465;
        public static int id_7f0d0024 = 2131558436;
        public static int id_7f0d002f = 2131558447;

        /**
         * Private constructor keeps IdIds from being instantiated; its sixty fields are all
         * static.
         */
        private IdIds() {
        }
    }

    /**
     * Groups ten menu ids based at 0x7f100000, which is 2131755008. Their suffixes are 0x01, 0x04,
     * 0x05, 0x07, 0x08, 0x0a, 0x0e, 0x10, 0x11 and 0x12. The span 0x01 to 0x12 covers 18 numbers,
     * so eight are missing: 0x02, 0x03, 0x06, 0x09, 0x0b, 0x0c, 0x0d and 0x0f. The group byte is
     * 0x10, which skips 0x0e and 0x0f between this group and IdIds.
     */
    public static final class MenuIds {
        /**
         * Worked example: 0x11 is 17, so 2131755008 + 17 = 2131755025. Check with the group byte:
         * (2131755025 >>> 16) & 0xff gives 0x10, identifying MenuIds.
         */
        public static int menu_7f100011 = 2131755025;
        public static int menu_7f10000e = 2131755022;
        public static int menu_7f10000a = 2131755018;
        public static int menu_7f100012 = 2131755026;
        public static int menu_7f100005 = 2131755013;
        public static int menu_7f100001 = 2131755009;
        public static int menu_7f100004 = 2131755012;
        public static int menu_7f100007 = 2131755015;
        public static int menu_7f100010 = 2131755024;
        public static int menu_7f100008 = 2131755016;

        /**
         * Private constructor; MenuIds only scopes its ten static fields.
         */
        private MenuIds() {
        }
    }

    /**
     * Largest group: 671 drawable ids based at 0x7f110000, which is 2131820544. Suffixes run from
     * 0x22 up to 0x3cf, which is 942 possible numbers, so 271 of them have no field. Most entries
     * lie between 0x128 and 0x3cf. Below that sit only a handful: 0x22, and the five numbers 0xad,
     * 0xaf, 0xb0, 0xb1 and 0xb2.
     */
    public static final class DrawableIds {
        /**
         * Worked example: 0x171 is 369, and 2131820544 + 369 = 2131820913. With 671 fields in no
         * particular order, searching for the name or the decimal literal is the practical way to
         * find an entry.
         */
        public static int drawable_7f110171 = 2131820913;
        public static int drawable_7f110153 = 2131820883;
        public static int drawable_7f110349 = 2131821385;
        public static int drawable_7f1103b3 = 2131821491;
        public static int drawable_7f1102ed = 2131821293;
        public static int drawable_7f110339 = 2131821369;
        public static int drawable_7f110214 = 2131821076;
        public static int drawable_7f1103a5 = 2131821477;
        public static int drawable_7f110238 = 2131821112;
        public static int drawable_7f1101e0 = 2131821024;
        public static int drawable_7f110203 = 2131821059;
        public static int drawable_7f110155 = 2131820885;
        public static int drawable_7f1102ba = 2131821242;
        public static int drawable_7f1101da = 2131821018;
        public static int drawable_7f110207 = 2131821063;
        public static int drawable_7f11014a = 2131820874;
        public static int drawable_7f11013f = 2131820863;
        public static int drawable_7f1102df = 2131821279;
        public static int drawable_7f110164 = 2131820900;
        public static int drawable_7f11020b = 2131821067;
        public static int drawable_7f110169 = 2131820905;
        public static int drawable_7f1102de = 2131821278;
        public static int drawable_7f110241 = 2131821121;
        public static int drawable_7f11016f = 2131820911;
        public static int drawable_7f11039d = 2131821469;
        public static int drawable_7f110229 = 2131821097;
        public static int drawable_7f110160 = 2131820896;
        public static int drawable_7f11024a = 2131821130;
        public static int drawable_7f110333 = 2131821363;
        public static int drawable_7f1102d3 = 2131821267;
        public static int drawable_7f1100b0 = 2131820720;
        public static int drawable_7f1101a1 = 2131820961;
        public static int drawable_7f110194 = 2131820948;
        public static int drawable_7f1101ac = 2131820972;
        public static int drawable_7f1101ce = 2131821006;
        public static int drawable_7f110170 = 2131820912;
        public static int drawable_7f1102d6 = 2131821270;
        public static int drawable_7f11038b = 2131821451;
        public static int drawable_7f110355 = 2131821397;
        public static int drawable_7f110393 = 2131821459;
        public static int drawable_7f1102ae = 2131821230;
        public static int drawable_7f1102c0 = 2131821248;
        public static int drawable_7f110313 = 2131821331;
        public static int drawable_7f1103b1 = 2131821489;
        public static int drawable_7f11036f = 2131821423;
        public static int drawable_7f110284 = 2131821188;
        public static int drawable_7f11017b = 2131820923;
        public static int drawable_7f110237 = 2131821111;
        public static int drawable_7f110367 = 2131821415;
        public static int drawable_7f1102a3 = 2131821219;
        public static int drawable_7f11030b = 2131821323;
        public static int drawable_7f110336 = 2131821366;
        public static int drawable_7f11025d = 2131821149;
        public static int drawable_7f110369 = 2131821417;
        public static int drawable_7f1102e8 = 2131821288;
        public static int drawable_7f110268 = 2131821160;
        public static int drawable_7f1101a4 = 2131820964;
        public static int drawable_7f1103ae = 2131821486;
        public static int drawable_7f110151 = 2131820881;
        public static int drawable_7f11016c = 2131820908;
        public static int drawable_7f110152 = 2131820882;
        public static int drawable_7f11020f = 2131821071;
        public static int drawable_7f110204 = 2131821060;
        public static int drawable_7f110191 = 2131820945;
        public static int drawable_7f11022d = 2131821101;
        public static int drawable_7f110187 = 2131820935;
        public static int drawable_7f1101a7 = 2131820967;
        public static int drawable_7f11019d = 2131820957;
        public static int drawable_7f110197 = 2131820951;
        public static int drawable_7f110149 = 2131820873;
        public static int drawable_7f11032d = 2131821357;
        public static int drawable_7f110165 = 2131820901;
        public static int drawable_7f1102fd = 2131821309;
        public static int drawable_7f1103b0 = 2131821488;
        public static int drawable_7f11013d = 2131820861;
        public static int drawable_7f110210 = 2131821072;
        public static int drawable_7f11021e = 2131821086;
        public static int drawable_7f1102ce = 2131821262;
        public static int drawable_7f110332 = 2131821362;
        public static int drawable_7f11036a = 2131821418;
        public static int drawable_7f110341 = 2131821377;
        public static int drawable_7f110302 = 2131821314;
        public static int drawable_7f1101f6 = 2131821046;
        public static int drawable_7f1102e5 = 2131821285;
        public static int drawable_7f11033a = 2131821370;
        public static int drawable_7f11036b = 2131821419;
        public static int drawable_7f11023d = 2131821117;
        public static int drawable_7f1101fe = 2131821054;
        public static int drawable_7f110311 = 2131821329;
        public static int drawable_7f110265 = 2131821157;
        public static int drawable_7f110150 = 2131820880;
        public static int drawable_7f1102f5 = 2131821301;
        public static int drawable_7f1102b7 = 2131821239;
        public static int drawable_7f1102ad = 2131821229;
        public static int drawable_7f11029c = 2131821212;
        public static int drawable_7f110248 = 2131821128;
        public static int drawable_7f1102ab = 2131821227;
        public static int drawable_7f1103b9 = 2131821497;
        public static int drawable_7f110354 = 2131821396;
        public static int drawable_7f11014b = 2131820875;
        public static int drawable_7f110308 = 2131821320;
        public static int drawable_7f110361 = 2131821409;
        public static int drawable_7f110236 = 2131821110;
        public static int drawable_7f1103a3 = 2131821475;
        public static int drawable_7f110177 = 2131820919;
        public static int drawable_7f1102d0 = 2131821264;
        public static int drawable_7f110178 = 2131820920;
        public static int drawable_7f11031f = 2131821343;
        public static int drawable_7f11018a = 2131820938;
        public static int drawable_7f1101b3 = 2131820979;
        public static int drawable_7f110319 = 2131821337;
        public static int drawable_7f1101c4 = 2131820996;
        public static int drawable_7f110205 = 2131821061;
        public static int drawable_7f11021d = 2131821085;
        public static int drawable_7f1102e4 = 2131821284;
        public static int drawable_7f110327 = 2131821351;
        public static int drawable_7f1101b4 = 2131820980;
        public static int drawable_7f11031e = 2131821342;
        public static int drawable_7f11036c = 2131821420;
        public static int drawable_7f110326 = 2131821350;
        public static int drawable_7f1103bc = 2131821500;
        public static int drawable_7f1102d9 = 2131821273;
        public static int drawable_7f11024d = 2131821133;
        public static int drawable_7f1103ca = 2131821514;
        public static int drawable_7f1101f8 = 2131821048;
        public static int drawable_7f1102a0 = 2131821216;
        public static int drawable_7f11038f = 2131821455;
        public static int drawable_7f110305 = 2131821317;
        public static int drawable_7f11035a = 2131821402;
        public static int drawable_7f1101ec = 2131821036;
        public static int drawable_7f110289 = 2131821193;
        public static int drawable_7f110224 = 2131821092;
        public static int drawable_7f11028b = 2131821195;
        public static int drawable_7f1101d7 = 2131821015;
        public static int drawable_7f1103ad = 2131821485;
        public static int drawable_7f11028a = 2131821194;
        public static int drawable_7f110365 = 2131821413;
        public static int drawable_7f110337 = 2131821367;
        public static int drawable_7f1102cb = 2131821259;
        public static int drawable_7f11020e = 2131821070;
        public static int drawable_7f110328 = 2131821352;
        public static int drawable_7f11037e = 2131821438;
        public static int drawable_7f11018c = 2131820940;
        public static int drawable_7f11034d = 2131821389;
        public static int drawable_7f110324 = 2131821348;
        public static int drawable_7f110128 = 2131820840;
        public static int drawable_7f1101fa = 2131821050;
        public static int drawable_7f11017c = 2131820924;
        public static int drawable_7f110347 = 2131821383;
        public static int drawable_7f110377 = 2131821431;
        public static int drawable_7f1103ba = 2131821498;
        public static int drawable_7f110395 = 2131821461;
        public static int drawable_7f110274 = 2131821172;
        public static int drawable_7f1102f2 = 2131821298;
        public static int drawable_7f1102e9 = 2131821289;
        public static int drawable_7f1101d5 = 2131821013;
        public static int drawable_7f110276 = 2131821174;
        public static int drawable_7f110387 = 2131821447;
        public static int drawable_7f1102e7 = 2131821287;
        public static int drawable_7f11026b = 2131821163;
        public static int drawable_7f110277 = 2131821175;
        public static int drawable_7f11015e = 2131820894;
        public static int drawable_7f1101a5 = 2131820965;
        public static int drawable_7f110195 = 2131820949;
        public static int drawable_7f1101f4 = 2131821044;
        public static int drawable_7f110282 = 2131821186;
        public static int drawable_7f11026f = 2131821167;
        public static int drawable_7f1101be = 2131820990;
        public static int drawable_7f1102b8 = 2131821240;
        public static int drawable_7f1102d4 = 2131821268;
        public static int drawable_7f1102fa = 2131821306;
        public static int drawable_7f11022e = 2131821102;
        public static int drawable_7f1101c9 = 2131821001;
        public static int drawable_7f1102ac = 2131821228;
        public static int drawable_7f1102d8 = 2131821272;
        public static int drawable_7f110346 = 2131821382;
        public static int drawable_7f11029a = 2131821210;
        public static int drawable_7f110388 = 2131821448;
        public static int drawable_7f110228 = 2131821096;
        public static int drawable_7f1102a5 = 2131821221;
        public static int drawable_7f110372 = 2131821426;
        public static int drawable_7f1103be = 2131821502;
        public static int drawable_7f1101e3 = 2131821027;
        public static int drawable_7f1100b2 = 2131820722;
        public static int drawable_7f110154 = 2131820884;
        public static int drawable_7f1102f3 = 2131821299;
        public static int drawable_7f1102b5 = 2131821237;
        public static int drawable_7f1102d5 = 2131821269;
        public static int drawable_7f11022c = 2131821100;
        public static int drawable_7f110192 = 2131820946;
        public static int drawable_7f11037f = 2131821439;
        public static int drawable_7f11022a = 2131821098;
        public static int drawable_7f1101e7 = 2131821031;
        public static int drawable_7f110216 = 2131821078;
        public static int drawable_7f11017a = 2131820922;
        public static int drawable_7f1101c3 = 2131820995;
        public static int drawable_7f11034a = 2131821386;
        public static int drawable_7f1101ea = 2131821034;
        public static int drawable_7f110334 = 2131821364;
        public static int drawable_7f11025f = 2131821151;
        public static int drawable_7f1102ea = 2131821290;
        public static int drawable_7f1101c8 = 2131821000;
        public static int drawable_7f110391 = 2131821457;
        public static int drawable_7f110380 = 2131821440;
        public static int drawable_7f110234 = 2131821108;
        public static int drawable_7f110321 = 2131821345;
        public static int drawable_7f1103cb = 2131821515;
        public static int drawable_7f11019f = 2131820959;
        public static int drawable_7f11032a = 2131821354;
        public static int drawable_7f11027b = 2131821179;
        public static int drawable_7f110338 = 2131821368;
        public static int drawable_7f110257 = 2131821143;
        public static int drawable_7f110174 = 2131820916;
        public static int drawable_7f110340 = 2131821376;
        public static int drawable_7f110199 = 2131820953;
        public static int drawable_7f11031c = 2131821340;
        public static int drawable_7f1101d8 = 2131821016;
        public static int drawable_7f11024b = 2131821131;
        public static int drawable_7f1103aa = 2131821482;
        public static int drawable_7f11024e = 2131821134;
        public static int drawable_7f110168 = 2131820904;
        public static int drawable_7f11025e = 2131821150;
        public static int drawable_7f110279 = 2131821177;
        public static int drawable_7f11023e = 2131821118;
        public static int drawable_7f1103af = 2131821487;
        public static int drawable_7f110350 = 2131821392;
        public static int drawable_7f1101fd = 2131821053;
        public static int drawable_7f11030d = 2131821325;
        public static int drawable_7f1101b0 = 2131820976;
        public static int drawable_7f110312 = 2131821330;
        public static int drawable_7f110287 = 2131821191;
        public static int drawable_7f110385 = 2131821445;
        public static int drawable_7f110202 = 2131821058;
        public static int drawable_7f110303 = 2131821315;
        public static int drawable_7f11035d = 2131821405;
        public static int drawable_7f110343 = 2131821379;
        public static int drawable_7f110310 = 2131821328;
        public static int drawable_7f1102c4 = 2131821252;
        public static int drawable_7f11013c = 2131820860;
        public static int drawable_7f110183 = 2131820931;
        public static int drawable_7f1103b2 = 2131821490;
        public static int drawable_7f11018f = 2131820943;
        public static int drawable_7f1102a6 = 2131821222;
        public static int drawable_7f110267 = 2131821159;
        public static int drawable_7f110242 = 2131821122;
        public static int drawable_7f1102ee = 2131821294;
        public static int drawable_7f110288 = 2131821192;
        public static int drawable_7f110307 = 2131821319;
        public static int drawable_7f1101d4 = 2131821012;
        public static int drawable_7f11039a = 2131821466;
        public static int drawable_7f110221 = 2131821089;
        public static int drawable_7f110283 = 2131821187;
        public static int drawable_7f11028f = 2131821199;
        public static int drawable_7f1102a8 = 2131821224;
        public static int drawable_7f110299 = 2131821209;
        public static int drawable_7f110235 = 2131821109;
        public static int drawable_7f1102b3 = 2131821235;
        public static int drawable_7f1101c6 = 2131820998;
        public static int drawable_7f11014d = 2131820877;
        public static int drawable_7f1102bb = 2131821243;
        public static int drawable_7f110383 = 2131821443;
        public static int drawable_7f11021c = 2131821084;
        public static int drawable_7f1102f1 = 2131821297;
        public static int drawable_7f1102e1 = 2131821281;
        public static int drawable_7f1102cd = 2131821261;
        public static int drawable_7f110335 = 2131821365;
        public static int drawable_7f11016b = 2131820907;
        public static int drawable_7f110249 = 2131821129;
        public static int drawable_7f11030f = 2131821327;
        public static int drawable_7f11028e = 2131821198;
        public static int drawable_7f11020a = 2131821066;
        public static int drawable_7f110185 = 2131820933;
        public static int drawable_7f110398 = 2131821464;
        public static int drawable_7f1102f7 = 2131821303;
        public static int drawable_7f1102e0 = 2131821280;
        public static int drawable_7f1101ed = 2131821037;
        public static int drawable_7f110351 = 2131821393;
        public static int drawable_7f11024c = 2131821132;
        public static int drawable_7f11026d = 2131821165;
        public static int drawable_7f1101af = 2131820975;
        public static int drawable_7f1102b9 = 2131821241;
        public static int drawable_7f110295 = 2131821205;
        public static int drawable_7f1103ac = 2131821484;
        public static int drawable_7f11019a = 2131820954;
        public static int drawable_7f1103bb = 2131821499;
        public static int drawable_7f11017d = 2131820925;
        public static int drawable_7f110348 = 2131821384;
        public static int drawable_7f1101c1 = 2131820993;
        public static int drawable_7f110291 = 2131821201;
        public static int drawable_7f110318 = 2131821336;
        public static int drawable_7f110278 = 2131821176;
        public static int drawable_7f11021f = 2131821087;
        public static int drawable_7f1101fc = 2131821052;
        public static int drawable_7f11032e = 2131821358;
        public static int drawable_7f1102c2 = 2131821250;
        public static int drawable_7f1101bd = 2131820989;
        public static int drawable_7f1102db = 2131821275;
        public static int drawable_7f1103cc = 2131821516;
        public static int drawable_7f110258 = 2131821144;
        public static int drawable_7f110231 = 2131821105;
        public static int drawable_7f11016d = 2131820909;
        public static int drawable_7f110220 = 2131821088;
        public static int drawable_7f110252 = 2131821138;
        public static int drawable_7f110181 = 2131820929;
        public static int drawable_7f110382 = 2131821442;
        public static int drawable_7f1101ff = 2131821055;
        public static int drawable_7f1103b5 = 2131821493;
        public static int drawable_7f1103c0 = 2131821504;
        public static int drawable_7f1103b8 = 2131821496;
        public static int drawable_7f11033b = 2131821371;
        public static int drawable_7f11027e = 2131821182;
        public static int drawable_7f1103b7 = 2131821495;
        public static int drawable_7f110286 = 2131821190;
        public static int drawable_7f11031a = 2131821338;
        public static int drawable_7f110201 = 2131821057;
        public static int drawable_7f110381 = 2131821441;
        public static int drawable_7f11030a = 2131821322;
        public static int drawable_7f1102e2 = 2131821282;
        public static int drawable_7f110309 = 2131821321;
        public static int drawable_7f1101d2 = 2131821010;
        public static int drawable_7f11018d = 2131820941;
        public static int drawable_7f110366 = 2131821414;
        public static int drawable_7f1101d6 = 2131821014;
        public static int drawable_7f11019c = 2131820956;
        public static int drawable_7f110143 = 2131820867;
        public static int drawable_7f11026e = 2131821166;
        public static int drawable_7f1103a4 = 2131821476;
        public static int drawable_7f1103c7 = 2131821511;
        public static int drawable_7f1101a6 = 2131820966;
        public static int drawable_7f1102a7 = 2131821223;
        public static int drawable_7f11016a = 2131820906;
        public static int drawable_7f110182 = 2131820930;
        public static int drawable_7f110389 = 2131821449;
        public static int drawable_7f11019b = 2131820955;
        public static int drawable_7f1102cc = 2131821260;
        public static int drawable_7f110293 = 2131821203;
        public static int drawable_7f110140 = 2131820864;
        public static int drawable_7f110352 = 2131821394;
        public static int drawable_7f1102ef = 2131821295;
        public static int drawable_7f110200 = 2131821056;
        public static int drawable_7f1103a9 = 2131821481;
        public static int drawable_7f1103c3 = 2131821507;
        public static int drawable_7f1101b7 = 2131820983;
        public static int drawable_7f110394 = 2131821460;
        public static int drawable_7f110240 = 2131821120;
        public static int drawable_7f110254 = 2131821140;
        public static int drawable_7f110176 = 2131820918;
        public static int drawable_7f110263 = 2131821155;
        public static int drawable_7f1101c2 = 2131820994;
        public static int drawable_7f110285 = 2131821189;
        public static int drawable_7f110145 = 2131820869;
        public static int drawable_7f11036e = 2131821422;
        public static int drawable_7f110239 = 2131821113;
        public static int drawable_7f11017e = 2131820926;
        public static int drawable_7f110317 = 2131821335;
        public static int drawable_7f110296 = 2131821206;
        public static int drawable_7f110213 = 2131821075;
        public static int drawable_7f1101b5 = 2131820981;
        public static int drawable_7f110211 = 2131821073;
        public static int drawable_7f1102c8 = 2131821256;
        public static int drawable_7f110356 = 2131821398;
        public static int drawable_7f1102a4 = 2131821220;
        public static int drawable_7f1101cc = 2131821004;
        public static int drawable_7f110148 = 2131820872;
        public static int drawable_7f110253 = 2131821139;
        public static int drawable_7f11032f = 2131821359;
        public static int drawable_7f110370 = 2131821424;
        public static int drawable_7f11016e = 2131820910;
        public static int drawable_7f110315 = 2131821333;
        public static int drawable_7f110196 = 2131820950;
        public static int drawable_7f110344 = 2131821380;
        public static int drawable_7f110223 = 2131821091;
        public static int drawable_7f110264 = 2131821156;
        public static int drawable_7f11038e = 2131821454;
        public static int drawable_7f1101b6 = 2131820982;
        public static int drawable_7f1101f3 = 2131821043;
        public static int drawable_7f110172 = 2131820914;
        public static int drawable_7f110219 = 2131821081;
        public static int drawable_7f1102ca = 2131821258;
        public static int drawable_7f11029e = 2131821214;
        public static int drawable_7f1102c6 = 2131821254;
        public static int drawable_7f1101f0 = 2131821040;
        public static int drawable_7f1102f4 = 2131821300;
        public static int drawable_7f1103ce = 2131821518;
        public static int drawable_7f1102f6 = 2131821302;
        public static int drawable_7f110139 = 2131820857;
        /**
         * Lowest drawable value: 0x22 is 34, giving 2131820578. The next drawable number up is
         * 0xad, so the 138 numbers from 0x23 to 0xac carry no field.
         */
        public static int drawable_7f110022 = 2131820578;
        public static int drawable_7f1101bf = 2131820991;
        public static int drawable_7f110314 = 2131821332;
        public static int drawable_7f1102bf = 2131821247;
        public static int drawable_7f1101a8 = 2131820968;
        public static int drawable_7f11025a = 2131821146;
        public static int drawable_7f110166 = 2131820902;
        public static int drawable_7f110218 = 2131821080;
        public static int drawable_7f11036d = 2131821421;
        public static int drawable_7f11018b = 2131820939;
        public static int drawable_7f1102dd = 2131821277;
        public static int drawable_7f110316 = 2131821334;
        public static int drawable_7f110304 = 2131821316;
        public static int drawable_7f110359 = 2131821401;
        public static int drawable_7f110368 = 2131821416;
        public static int drawable_7f110222 = 2131821090;
        public static int drawable_7f11035e = 2131821406;
        public static int drawable_7f110163 = 2131820899;
        public static int drawable_7f110259 = 2131821145;
        public static int drawable_7f110280 = 2131821184;
        public static int drawable_7f11018e = 2131820942;
        public static int drawable_7f110138 = 2131820856;
        public static int drawable_7f1101f2 = 2131821042;
        public static int drawable_7f110141 = 2131820865;
        public static int drawable_7f110329 = 2131821353;
        public static int drawable_7f11013a = 2131820858;
        public static int drawable_7f110392 = 2131821458;
        public static int drawable_7f1101a9 = 2131820969;
        public static int drawable_7f11037c = 2131821436;
        public static int drawable_7f11030c = 2131821324;
        public static int drawable_7f1103cd = 2131821517;
        public static int drawable_7f1101a2 = 2131820962;
        public static int drawable_7f1101c0 = 2131820992;
        public static int drawable_7f110243 = 2131821123;
        public static int drawable_7f110233 = 2131821107;
        public static int drawable_7f110294 = 2131821204;
        public static int drawable_7f110362 = 2131821410;
        public static int drawable_7f1101ee = 2131821038;
        public static int drawable_7f1102b6 = 2131821238;
        public static int drawable_7f11034f = 2131821391;
        public static int drawable_7f1102e6 = 2131821286;
        public static int drawable_7f1101de = 2131821022;
        public static int drawable_7f1101a0 = 2131820960;
        public static int drawable_7f11014c = 2131820876;
        public static int drawable_7f1102f9 = 2131821305;
        public static int drawable_7f1102a2 = 2131821218;
        public static int drawable_7f11015b = 2131820891;
        public static int drawable_7f11039e = 2131821470;
        public static int drawable_7f11032c = 2131821356;
        public static int drawable_7f11020c = 2131821068;
        public static int drawable_7f11028d = 2131821197;
        public static int drawable_7f1102d1 = 2131821265;
        public static int drawable_7f1101d0 = 2131821008;
        public static int drawable_7f1101e2 = 2131821026;
        public static int drawable_7f110250 = 2131821136;
        public static int drawable_7f1102bc = 2131821244;
        public static int drawable_7f110189 = 2131820937;
        public static int drawable_7f1101dd = 2131821021;
        public static int drawable_7f110188 = 2131820936;
        public static int drawable_7f1101ad = 2131820973;
        public static int drawable_7f110353 = 2131821395;
        public static int drawable_7f110301 = 2131821313;
        public static int drawable_7f1101b9 = 2131820985;
        public static int drawable_7f110379 = 2131821433;
        public static int drawable_7f110373 = 2131821427;
        public static int drawable_7f1103b6 = 2131821494;
        public static int drawable_7f11033e = 2131821374;
        public static int drawable_7f110273 = 2131821171;
        public static int drawable_7f11024f = 2131821135;
        public static int drawable_7f1101db = 2131821019;
        public static int drawable_7f110186 = 2131820934;
        public static int drawable_7f110246 = 2131821126;
        public static int drawable_7f1101cf = 2131821007;
        public static int drawable_7f110245 = 2131821125;
        public static int drawable_7f110142 = 2131820866;
        public static int drawable_7f1101b1 = 2131820977;
        public static int drawable_7f1101ca = 2131821002;
        public static int drawable_7f110371 = 2131821425;
        public static int drawable_7f1102c3 = 2131821251;
        public static int drawable_7f110262 = 2131821154;
        public static int drawable_7f110226 = 2131821094;
        public static int drawable_7f110399 = 2131821465;
        public static int drawable_7f110330 = 2131821360;
        public static int drawable_7f1101c5 = 2131820997;
        public static int drawable_7f110390 = 2131821456;
        public static int drawable_7f1103c6 = 2131821510;
        public static int drawable_7f110157 = 2131820887;
        public static int drawable_7f1101bb = 2131820987;
        public static int drawable_7f11034c = 2131821388;
        public static int drawable_7f1102af = 2131821231;
        public static int drawable_7f110251 = 2131821137;
        public static int drawable_7f110323 = 2131821347;
        public static int drawable_7f1102c5 = 2131821253;
        public static int drawable_7f110159 = 2131820889;
        public static int drawable_7f1101aa = 2131820970;
        public static int drawable_7f11015a = 2131820890;
        public static int drawable_7f1101f1 = 2131821041;
        public static int drawable_7f11025b = 2131821147;
        public static int drawable_7f11033f = 2131821375;
        public static int drawable_7f11033d = 2131821373;
        public static int drawable_7f1102b2 = 2131821234;
        public static int drawable_7f110396 = 2131821462;
        public static int drawable_7f110209 = 2131821065;
        public static int drawable_7f11038d = 2131821453;
        public static int drawable_7f1103b4 = 2131821492;
        /**
         * Suffix 0xb1 is 177, giving 2131820721. It belongs to the low cluster 0xad, 0xaf, 0xb0,
         * 0xb1 and 0xb2, where 0xae alone is absent. After 0xb2 nothing is declared until 0x128,
         * with value 2131820840.
         */
        public static int drawable_7f1100b1 = 2131820721;
        public static int drawable_7f1101e4 = 2131821028;
        public static int drawable_7f1102a1 = 2131821217;
        public static int drawable_7f1102cf = 2131821263;
        public static int drawable_7f1103a1 = 2131821473;
        public static int drawable_7f110175 = 2131820917;
        public static int drawable_7f1103c5 = 2131821509;
        public static int drawable_7f11017f = 2131820927;
        public static int drawable_7f110161 = 2131820897;
        public static int drawable_7f110173 = 2131820915;
        public static int drawable_7f110156 = 2131820886;
        public static int drawable_7f110281 = 2131821185;
        public static int drawable_7f1101eb = 2131821035;
        public static int drawable_7f11015f = 2131820895;
        public static int drawable_7f11015d = 2131820893;
        public static int drawable_7f1101cd = 2131821005;
        public static int drawable_7f1102c7 = 2131821255;
        public static int drawable_7f1103c9 = 2131821513;
        public static int drawable_7f110364 = 2131821412;
        public static int drawable_7f1100af = 2131820719;
        public static int drawable_7f110345 = 2131821381;
        public static int drawable_7f11013e = 2131820862;
        public static int drawable_7f1101f5 = 2131821045;
        public static int drawable_7f1102fe = 2131821310;
        public static int drawable_7f11037d = 2131821437;
        public static int drawable_7f110363 = 2131821411;
        public static int drawable_7f1103bf = 2131821503;
        public static int drawable_7f110260 = 2131821152;
        public static int drawable_7f11014f = 2131820879;
        public static int drawable_7f110322 = 2131821346;
        public static int drawable_7f110190 = 2131820944;
        public static int drawable_7f11031b = 2131821339;
        public static int drawable_7f1103c4 = 2131821508;
        public static int drawable_7f1102c1 = 2131821249;
        public static int drawable_7f11023b = 2131821115;
        public static int drawable_7f1102e3 = 2131821283;
        public static int drawable_7f11025c = 2131821148;
        public static int drawable_7f11026a = 2131821162;
        public static int drawable_7f110331 = 2131821361;
        public static int drawable_7f1103a6 = 2131821478;
        public static int drawable_7f11027d = 2131821181;
        public static int drawable_7f110144 = 2131820868;
        public static int drawable_7f1103c8 = 2131821512;
        public static int drawable_7f11022b = 2131821099;
        public static int drawable_7f110306 = 2131821318;
        public static int drawable_7f110342 = 2131821378;
        public static int drawable_7f110255 = 2131821141;
        public static int drawable_7f110397 = 2131821463;
        public static int drawable_7f110162 = 2131820898;
        public static int drawable_7f1101ef = 2131821039;
        public static int drawable_7f11039b = 2131821467;
        public static int drawable_7f1101ab = 2131820971;
        public static int drawable_7f11038c = 2131821452;
        public static int drawable_7f11020d = 2131821069;
        public static int drawable_7f11027f = 2131821183;
        public static int drawable_7f1101c7 = 2131820999;
        public static int drawable_7f110206 = 2131821062;
        public static int drawable_7f110357 = 2131821399;
        public static int drawable_7f1102f0 = 2131821296;
        public static int drawable_7f110208 = 2131821064;
        public static int drawable_7f11039c = 2131821468;
        public static int drawable_7f11038a = 2131821450;
        public static int drawable_7f110147 = 2131820871;
        public static int drawable_7f11029b = 2131821211;
        public static int drawable_7f1103c2 = 2131821506;
        public static int drawable_7f11032b = 2131821355;
        public static int drawable_7f1103bd = 2131821501;
        public static int drawable_7f110212 = 2131821074;
        public static int drawable_7f1101a3 = 2131820963;
        public static int drawable_7f110247 = 2131821127;
        public static int drawable_7f1101d3 = 2131821011;
        public static int drawable_7f11026c = 2131821164;
        public static int drawable_7f1100ad = 2131820717;
        public static int drawable_7f11035b = 2131821403;
        public static int drawable_7f110184 = 2131820932;
        public static int drawable_7f11015c = 2131820892;
        public static int drawable_7f11031d = 2131821341;
        public static int drawable_7f1102b1 = 2131821233;
        public static int drawable_7f110217 = 2131821079;
        public static int drawable_7f1102b4 = 2131821236;
        public static int drawable_7f1102a9 = 2131821225;
        public static int drawable_7f110270 = 2131821168;
        public static int drawable_7f110167 = 2131820903;
        public static int drawable_7f11029f = 2131821215;
        public static int drawable_7f110232 = 2131821106;
        public static int drawable_7f110272 = 2131821170;
        public static int drawable_7f110300 = 2131821312;
        public static int drawable_7f11019e = 2131820958;
        public static int drawable_7f1101fb = 2131821051;
        public static int drawable_7f1103c1 = 2131821505;
        public static int drawable_7f110375 = 2131821429;
        public static int drawable_7f11014e = 2131820878;
        public static int drawable_7f1101ba = 2131820986;
        public static int drawable_7f110198 = 2131820952;
        public static int drawable_7f110374 = 2131821428;
        public static int drawable_7f1103a7 = 2131821479;
        public static int drawable_7f11034e = 2131821390;
        public static int drawable_7f110290 = 2131821200;
        public static int drawable_7f11027a = 2131821178;
        public static int drawable_7f1103a2 = 2131821474;
        public static int drawable_7f1101ae = 2131820974;
        public static int drawable_7f1103a8 = 2131821480;
        public static int drawable_7f1102c9 = 2131821257;
        public static int drawable_7f1101d1 = 2131821009;
        public static int drawable_7f1102be = 2131821246;
        public static int drawable_7f110360 = 2131821408;
        public static int drawable_7f110193 = 2131820947;
        public static int drawable_7f11028c = 2131821196;
        public static int drawable_7f1101dc = 2131821020;
        public static int drawable_7f110384 = 2131821444;
        public static int drawable_7f1101e9 = 2131821033;
        public static int drawable_7f1102fb = 2131821307;
        public static int drawable_7f110266 = 2131821158;
        public static int drawable_7f110271 = 2131821169;
        public static int drawable_7f1101b2 = 2131820978;
        public static int drawable_7f11027c = 2131821180;
        public static int drawable_7f1102f8 = 2131821304;
        public static int drawable_7f1101e8 = 2131821032;
        public static int drawable_7f110225 = 2131821093;
        public static int drawable_7f1102b0 = 2131821232;
        public static int drawable_7f110378 = 2131821432;
        public static int drawable_7f11021a = 2131821082;
        public static int drawable_7f11023f = 2131821119;
        public static int drawable_7f11023c = 2131821116;
        public static int drawable_7f11023a = 2131821114;
        public static int drawable_7f1101f7 = 2131821047;
        public static int drawable_7f1102da = 2131821274;
        public static int drawable_7f110227 = 2131821095;
        public static int drawable_7f110325 = 2131821349;
        public static int drawable_7f1101e6 = 2131821030;
        public static int drawable_7f110376 = 2131821430;
        public static int drawable_7f1102d2 = 2131821266;
        /**
         * Highest drawable value: 0x3cf is 975, so 2131820544 + 975 = 2131821519. Like every group
         * maximum here, it stays far below the window's last slot, 0x7f11ffff.
         */
        public static int drawable_7f1103cf = 2131821519;
        public static int drawable_7f11037a = 2131821434;
        public static int drawable_7f1102d7 = 2131821271;
        public static int drawable_7f110179 = 2131820921;
        public static int drawable_7f110297 = 2131821207;
        public static int drawable_7f1101f9 = 2131821049;
        public static int drawable_7f1101bc = 2131820988;
        public static int drawable_7f110256 = 2131821142;
        public static int drawable_7f110358 = 2131821400;
        public static int drawable_7f1101e1 = 2131821025;
        public static int drawable_7f11037b = 2131821435;
        public static int drawable_7f110261 = 2131821153;
        public static int drawable_7f110298 = 2131821208;
        public static int drawable_7f11029d = 2131821213;
        public static int drawable_7f1103a0 = 2131821472;
        public static int drawable_7f110180 = 2131820928;
        public static int drawable_7f1103ab = 2131821483;
        public static int drawable_7f11033c = 2131821372;
        public static int drawable_7f110292 = 2131821202;
        public static int drawable_7f1101e5 = 2131821029;
        public static int drawable_7f1102ec = 2131821292;
        public static int drawable_7f1101df = 2131821023;
        public static int drawable_7f110275 = 2131821173;
        public static int drawable_7f110386 = 2131821446;
        public static int drawable_7f110230 = 2131821104;
        public static int drawable_7f1102eb = 2131821291;
        public static int drawable_7f110269 = 2131821161;
        public static int drawable_7f110158 = 2131820888;
        public static int drawable_7f11035c = 2131821404;
        public static int drawable_7f1102bd = 2131821245;
        public static int drawable_7f11013b = 2131820859;
        public static int drawable_7f11021b = 2131821083;
        public static int drawable_7f11030e = 2131821326;
        public static int drawable_7f11035f = 2131821407;
        public static int drawable_7f1101b8 = 2131820984;
        public static int drawable_7f11022f = 2131821103;
        public static int drawable_7f110146 = 2131820870;
        public static int drawable_7f110215 = 2131821077;
        public static int drawable_7f11039f = 2131821471;
        public static int drawable_7f1102aa = 2131821226;
        public static int drawable_7f110320 = 2131821344;
        public static int drawable_7f110244 = 2131821124;
        public static int drawable_7f1102dc = 2131821276;
        public static int drawable_7f1101d9 = 2131821017;
        public static int drawable_7f1102fc = 2131821308;
        public static int drawable_7f11034b = 2131821387;
        public static int drawable_7f1102ff = 2131821311;
        public static int drawable_7f1101cb = 2131821003;

        /**
         * Private constructor keeps DrawableIds an uninstantiable holder of its 671 static fields.
         */
        private DrawableIds() {
        }
    }

    /**
     * Groups 54 layout ids based at 0x7f120000, which is 2131886080, the highest base in the
     * table. Suffixes run from 0x1ce to 0x231, which is 100 possible numbers, 46 of them unused.
     * The entries form three clusters: 0x1ce plus 0x1d0 through 0x1d4; 0x1f0 through 0x223 with a
     * few holes such as 0x1f3, 0x204 to 0x207 and 0x20a; and finally 0x230 and 0x231.
     */
    public static final class LayoutIds {
        /**
         * Worked example: 0x20c is 524, and 2131886080 + 524 = 2131886604. It lies in the middle
         * cluster, where 0x20b and 0x20d are also present but 0x20a is not.
         */
        public static int layout_7f12020c = 2131886604;
        public static int layout_7f12020e = 2131886606;
        public static int layout_7f1201fe = 2131886590;
        public static int layout_7f1201f2 = 2131886578;
        public static int layout_7f12021d = 2131886621;
        public static int layout_7f120222 = 2131886626;
        public static int layout_7f120219 = 2131886617;
        public static int layout_7f120209 = 2131886601;
        /**
         * Highest value in the whole table: 0x231 is 561, giving 2131886641. That is still
         * 15597006 below Integer.MAX_VALUE, 2147483647, so every literal here is a positive int.
         * Because the top byte is 0x7f, the sign bit is clear for any suffix in any of the groups.
         */
        public static int layout_7f120231 = 2131886641;
        public static int layout_7f12020b = 2131886603;
        public static int layout_7f1201fd = 2131886589;
        public static int layout_7f12021e = 2131886622;
        public static int layout_7f1201f0 = 2131886576;
        public static int layout_7f120208 = 2131886600;
        public static int layout_7f1201ff = 2131886591;
        public static int layout_7f120217 = 2131886615;
        public static int layout_7f12020d = 2131886605;
        public static int layout_7f120221 = 2131886625;
        public static int layout_7f1201d4 = 2131886548;
        public static int layout_7f120201 = 2131886593;
        /**
         * Suffix 0x230 is 560, giving 2131886640. No layout from 0x224 through 0x22f is declared,
         * so this pair of top entries stands twelve numbers clear of the middle cluster.
         */
        public static int layout_7f120230 = 2131886640;
        public static int layout_7f1201f7 = 2131886583;
        public static int layout_7f120223 = 2131886627;
        public static int layout_7f1201f4 = 2131886580;
        public static int layout_7f1201f9 = 2131886585;
        public static int layout_7f1201fc = 2131886588;
        public static int layout_7f1201d1 = 2131886545;
        /**
         * Lowest layout value: 0x1ce is 462, so 2131886080 + 462 = 2131886542. The next number,
         * 0x1cf, has no field, and the cluster resumes at 0x1d0 with value 2131886544.
         */
        public static int layout_7f1201ce = 2131886542;
        public static int layout_7f12021f = 2131886623;
        public static int layout_7f12021c = 2131886620;
        public static int layout_7f1201d0 = 2131886544;
        public static int layout_7f1201f5 = 2131886581;
        public static int layout_7f1201d2 = 2131886546;
        public static int layout_7f120200 = 2131886592;
        public static int layout_7f120214 = 2131886612;
        public static int layout_7f1201f6 = 2131886582;
        public static int layout_7f120210 = 2131886608;
        public static int layout_7f120212 = 2131886610;
        public static int layout_7f120213 = 2131886611;
        public static int layout_7f12021a = 2131886618;
        public static int layout_7f12020f = 2131886607;
        public static int layout_7f120218 = 2131886616;
        public static int layout_7f120216 = 2131886614;
        public static int layout_7f1201f1 = 2131886577;
        public static int layout_7f120203 = 2131886595;
        public static int layout_7f1201f8 = 2131886584;
        public static int layout_7f12021b = 2131886619;
        public static int layout_7f1201fb = 2131886587;
        public static int layout_7f120215 = 2131886613;
        public static int layout_7f120220 = 2131886624;
        public static int layout_7f120202 = 2131886594;
        public static int layout_7f120211 = 2131886609;
        public static int layout_7f1201d3 = 2131886547;
        public static int layout_7f1201fa = 2131886586;

        /**
         * Private constructor, matching the other seven holders. No group in the table can be
         * instantiated from outside, so all access is through static field reads, which also
         * trigger the holder's one-time initialization.
         */
        private LayoutIds() {
        }
    }
}
