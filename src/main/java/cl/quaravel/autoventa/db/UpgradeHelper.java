/*
 * Opens the app's greenDAO database and, when its schema version rises, hands the upgrade to
 * migration classes, one per version step. The only real logic is onUpgrade: it chooses where to
 * start by looking at the target version alone. It builds a new migration object for each case it
 * reaches and passes each one the same database handle and the unchanged old version. Most cases
 * below 120 end with a break right after their own step. From 120 upward, the matched case falls
 * through every later case, in ascending order, down to the break after 223. No state is kept
 * between calls.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cl.quaravel.autoventa.db.migrations.MigrationV100toV103;
import cl.quaravel.autoventa.db.migrations.MigrationV103toV104;
import cl.quaravel.autoventa.db.migrations.MigrationV104toV105;
import cl.quaravel.autoventa.db.migrations.MigrationV105toV106;
import cl.quaravel.autoventa.db.migrations.MigrationV106toV107;
import cl.quaravel.autoventa.db.migrations.MigrationV107toV108;
import cl.quaravel.autoventa.db.migrations.MigrationV108toV109;
import cl.quaravel.autoventa.db.migrations.MigrationV109toV110;
import cl.quaravel.autoventa.db.migrations.MigrationV110toV111;
import cl.quaravel.autoventa.db.migrations.MigrationV111toV112;
import cl.quaravel.autoventa.db.migrations.MigrationV112toV113;
import cl.quaravel.autoventa.db.migrations.MigrationV113toV114;
import cl.quaravel.autoventa.db.migrations.MigrationV114toV115;
import cl.quaravel.autoventa.db.migrations.MigrationV115toV116;
import cl.quaravel.autoventa.db.migrations.MigrationV116toV117;
import cl.quaravel.autoventa.db.migrations.MigrationV117toV118;
import cl.quaravel.autoventa.db.migrations.MigrationV118toV119;
import cl.quaravel.autoventa.db.migrations.MigrationV119toV120;
import cl.quaravel.autoventa.db.migrations.MigrationV120toV121;
import cl.quaravel.autoventa.db.migrations.MigrationV121toV122;
import cl.quaravel.autoventa.db.migrations.MigrationV122toV123;
import cl.quaravel.autoventa.db.migrations.MigrationV123toV124;
import cl.quaravel.autoventa.db.migrations.MigrationV124toV125;
import cl.quaravel.autoventa.db.migrations.MigrationV125toV126;
import cl.quaravel.autoventa.db.migrations.MigrationV126toV127;
import cl.quaravel.autoventa.db.migrations.MigrationV127toV129;
import cl.quaravel.autoventa.db.migrations.MigrationV129toV130;
import cl.quaravel.autoventa.db.migrations.MigrationV130toV131;
import cl.quaravel.autoventa.db.migrations.MigrationV131toV132;
import cl.quaravel.autoventa.db.migrations.MigrationV132toV133;
import cl.quaravel.autoventa.db.migrations.MigrationV133toV134;
import cl.quaravel.autoventa.db.migrations.MigrationV134toV135;
import cl.quaravel.autoventa.db.migrations.MigrationV135toV136;
import cl.quaravel.autoventa.db.migrations.MigrationV136toV137;
import cl.quaravel.autoventa.db.migrations.MigrationV137toV138;
import cl.quaravel.autoventa.db.migrations.MigrationV138toV139;
import cl.quaravel.autoventa.db.migrations.MigrationV139toV140;
import cl.quaravel.autoventa.db.migrations.MigrationV140toV141;
import cl.quaravel.autoventa.db.migrations.MigrationV141toV142;
import cl.quaravel.autoventa.db.migrations.MigrationV142toV143;
import cl.quaravel.autoventa.db.migrations.MigrationV143toV144;
import cl.quaravel.autoventa.db.migrations.MigrationV144toV145;
import cl.quaravel.autoventa.db.migrations.MigrationV145toV146;
import cl.quaravel.autoventa.db.migrations.MigrationV146toV147;
import cl.quaravel.autoventa.db.migrations.MigrationV147toV148;
import cl.quaravel.autoventa.db.migrations.MigrationV148toV149;
import cl.quaravel.autoventa.db.migrations.MigrationV149toV150;
import cl.quaravel.autoventa.db.migrations.MigrationV150toV151;
import cl.quaravel.autoventa.db.migrations.MigrationV151toV152;
import cl.quaravel.autoventa.db.migrations.MigrationV152toV153;
import cl.quaravel.autoventa.db.migrations.MigrationV153toV154;
import cl.quaravel.autoventa.db.migrations.MigrationV154toV155;
import cl.quaravel.autoventa.db.migrations.MigrationV155toV156;
import cl.quaravel.autoventa.db.migrations.MigrationV156toV157;
import cl.quaravel.autoventa.db.migrations.MigrationV157toV158;
import cl.quaravel.autoventa.db.migrations.MigrationV158toV159;
import cl.quaravel.autoventa.db.migrations.MigrationV159toV160;
import cl.quaravel.autoventa.db.migrations.MigrationV160toV161;
import cl.quaravel.autoventa.db.migrations.MigrationV161toV162;
import cl.quaravel.autoventa.db.migrations.MigrationV162toV163;
import cl.quaravel.autoventa.db.migrations.MigrationV163toV164;
import cl.quaravel.autoventa.db.migrations.MigrationV164toV165;
import cl.quaravel.autoventa.db.migrations.MigrationV165toV166;
import cl.quaravel.autoventa.db.migrations.MigrationV166toV167;
import cl.quaravel.autoventa.db.migrations.MigrationV167toV168;
import cl.quaravel.autoventa.db.migrations.MigrationV168toV169;
import cl.quaravel.autoventa.db.migrations.MigrationV169toV170;
import cl.quaravel.autoventa.db.migrations.MigrationV170toV171;
import cl.quaravel.autoventa.db.migrations.MigrationV171toV173;
import cl.quaravel.autoventa.db.migrations.MigrationV173toV174;
import cl.quaravel.autoventa.db.migrations.MigrationV174toV175;
import cl.quaravel.autoventa.db.migrations.MigrationV175toV176;
import cl.quaravel.autoventa.db.migrations.MigrationV176toV177;
import cl.quaravel.autoventa.db.migrations.MigrationV177toV178;
import cl.quaravel.autoventa.db.migrations.MigrationV178toV179;
import cl.quaravel.autoventa.db.migrations.MigrationV179toV180;
import cl.quaravel.autoventa.db.migrations.MigrationV180toV181;
import cl.quaravel.autoventa.db.migrations.MigrationV181toV182;
import cl.quaravel.autoventa.db.migrations.MigrationV182toV183;
import cl.quaravel.autoventa.db.migrations.MigrationV183toV184;
import cl.quaravel.autoventa.db.migrations.MigrationV184toV185;
import cl.quaravel.autoventa.db.migrations.MigrationV185toV186;
import cl.quaravel.autoventa.db.migrations.MigrationV186toV187;
import cl.quaravel.autoventa.db.migrations.MigrationV187toV188;
import cl.quaravel.autoventa.db.migrations.MigrationV188toV189;
import cl.quaravel.autoventa.db.migrations.MigrationV189toV190;
import cl.quaravel.autoventa.db.migrations.MigrationV190toV191;
import cl.quaravel.autoventa.db.migrations.MigrationV191toV192;
import cl.quaravel.autoventa.db.migrations.MigrationV192toV193;
import cl.quaravel.autoventa.db.migrations.MigrationV193toV195;
import cl.quaravel.autoventa.db.migrations.MigrationV195toV197;
import cl.quaravel.autoventa.db.migrations.MigrationV197toV198;
import cl.quaravel.autoventa.db.migrations.MigrationV198toV199;
import cl.quaravel.autoventa.db.migrations.MigrationV199toV200;
import cl.quaravel.autoventa.db.migrations.MigrationV200toV201;
import cl.quaravel.autoventa.db.migrations.MigrationV201toV202;
import cl.quaravel.autoventa.db.migrations.MigrationV202toV203;
import cl.quaravel.autoventa.db.migrations.MigrationV203toV204;
import cl.quaravel.autoventa.db.migrations.MigrationV204toV208;
import cl.quaravel.autoventa.db.migrations.MigrationV208toV209;
import cl.quaravel.autoventa.db.migrations.MigrationV209toV210;
import cl.quaravel.autoventa.db.migrations.MigrationV210toV211;
import cl.quaravel.autoventa.db.migrations.MigrationV211toV212;
import cl.quaravel.autoventa.db.migrations.MigrationV212toV213;
import cl.quaravel.autoventa.db.migrations.MigrationV213toV214;
import cl.quaravel.autoventa.db.migrations.MigrationV214toV218;
import cl.quaravel.autoventa.db.migrations.MigrationV218toV219;
import cl.quaravel.autoventa.db.migrations.MigrationV219toV220;
import cl.quaravel.autoventa.db.migrations.MigrationV220toV221;
import cl.quaravel.autoventa.db.migrations.MigrationV221toV222;
import cl.quaravel.autoventa.db.migrations.MigrationV222toV223;
import cl.quaravel.autoventa.db.migrations.MigrationV90toV91;
import cl.quaravel.autoventa.db.migrations.MigrationV91toV92;
import cl.quaravel.autoventa.db.migrations.MigrationV92toV93;
import cl.quaravel.autoventa.db.migrations.MigrationV93toV94;
import cl.quaravel.autoventa.db.migrations.MigrationV94toV95;
import cl.quaravel.autoventa.db.migrations.MigrationV95toV97;
import cl.quaravel.autoventa.db.migrations.MigrationV97toV98;
import cl.quaravel.autoventa.db.migrations.MigrationV98toV99;
import cl.quaravel.autoventa.db.migrations.MigrationV99toV100;

import org.greenrobot.greendao.database.Database;

/**
 * Opening, creating the database and tracking its version are inherited from DaoMaster.OpenHelper.
 * Only the configure hook and the upgrade step are overridden here.
 */
public class UpgradeHelper extends DaoMaster.OpenHelper {
    /**
     * The schema version that upgrades are measured against is not a parameter here, so it is
     * supplied further up the superclass chain. That version arrives in onUpgrade as newVersion.
     */
    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // The context, the database file name and the optional cursor factory are passed through
        // unchanged. A null factory leaves Android to use its default cursors.
        super(context, name, factory);
    }


    /**
     * Android calls onConfigure before onCreate, onUpgrade or onOpen, so any connection setting
     * placed here applies before the first migration runs. As written, it adds nothing to the
     * superclass.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Keep this call first if settings are added, so whatever the superclass configures still
        // happens before them.
        super.onConfigure(db);
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is lower than the helper's version, and
     * it runs it inside one transaction. If any migration throws, every step of this call rolls
     * back and the stored version stays at oldVersion, so the same upgrade is tried again on the
     * next open. On a normal return, the framework records newVersion even if no case matched.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // Only newVersion picks a case. oldVersion is never tested here and is just passed
        // through, so any handling of a particular starting version is left to the migration
        // classes that receive it. There is no default branch: a target with no case, such as 96,
        // 101, 102, 128 or 172, runs no migration, and the method returns normally.
        switch (newVersion) {
            // Each case label is the target version, and it builds the migration whose class name
            // ends in that version. For example, a target of 91 builds MigrationV90toV91, and the
            // break stops dispatch after that one step.
            case 91:
                // Each migration is created for this call only and returns nothing. Its effect is
                // visible only as changes to db, made within the transaction that wraps this
                // upgrade.
                new MigrationV90toV91().applyMigration(db, oldVersion);
                break;
            case 92:
                new MigrationV91toV92().applyMigration(db, oldVersion);
                break;
            case 93:
                new MigrationV92toV93().applyMigration(db, oldVersion);
                break;
            case 94:
                new MigrationV93toV94().applyMigration(db, oldVersion);
                break;
            case 95:
                new MigrationV94toV95().applyMigration(db, oldVersion);
                break;
            // Version 96 has no case, so MigrationV95toV97 is the step into 97. A target of
            // exactly 96 matches nothing.
            case 97:
                new MigrationV95toV97().applyMigration(db, oldVersion);
                break;
            case 98:
                new MigrationV97toV98().applyMigration(db, oldVersion);
                break;
            case 99:
                new MigrationV98toV99().applyMigration(db, oldVersion);
                break;
            // A target of 100 runs only MigrationV99toV100, then breaks.
            case 100:
                new MigrationV99toV100().applyMigration(db, oldVersion);
                break;
            // Versions 101 and 102 also have no case. A target of 103 runs MigrationV100toV103 and
            // nothing else.
            case 103:
                new MigrationV100toV103().applyMigration(db, oldVersion);
                break;
            case 104:
                new MigrationV103toV104().applyMigration(db, oldVersion);
            case 105:
                new MigrationV104toV105().applyMigration(db, oldVersion);
                break;
            case 106:
                new MigrationV105toV106().applyMigration(db, oldVersion);
                break;
            case 107:
                new MigrationV106toV107().applyMigration(db, oldVersion);
                break;
            case 108:
                new MigrationV107toV108().applyMigration(db, oldVersion);
                break;
            case 109:
                new MigrationV108toV109().applyMigration(db, oldVersion);
                break;
            case 110:
                new MigrationV109toV110().applyMigration(db, oldVersion);
                break;
            case 111:
                new MigrationV110toV111().applyMigration(db, oldVersion);
                break;
            case 112:
                new MigrationV111toV112().applyMigration(db, oldVersion);
                break;
            case 113:
                new MigrationV112toV113().applyMigration(db, oldVersion);
                break;
            case 114:
                new MigrationV113toV114().applyMigration(db, oldVersion);
                break;
            case 115:
                new MigrationV114toV115().applyMigration(db, oldVersion);
                break;
            // Like its neighbours, this case runs a single step. For example, a target of 116
            // applies MigrationV115toV116 and then leaves the switch.
            case 116:
                new MigrationV115toV116().applyMigration(db, oldVersion);
                break;
            case 117:
                new MigrationV116toV117().applyMigration(db, oldVersion);
                break;
            case 118:
                new MigrationV117toV118().applyMigration(db, oldVersion);
                break;
            case 119:
                new MigrationV118toV119().applyMigration(db, oldVersion);
                // This is the last break before the chained section. Adding or removing a break
                // below it changes how many steps one upgrade runs.
                break;
            // From 120 through 222 no case has a break. Execution enters at the target's case and
            // runs that step and every later one until the break after 223. For example, a target
            // of 221 runs MigrationV220toV221, then MigrationV221toV222, then MigrationV222toV223:
            // three steps, each given the same oldVersion.
            case 120:
                new MigrationV119toV120().applyMigration(db, oldVersion);
            case 121:
                new MigrationV120toV121().applyMigration(db, oldVersion);
            case 122:
                new MigrationV121toV122().applyMigration(db, oldVersion);
            case 123:
                new MigrationV122toV123().applyMigration(db, oldVersion);
            case 124:
                new MigrationV123toV124().applyMigration(db, oldVersion);
            case 125:
                new MigrationV124toV125().applyMigration(db, oldVersion);
            case 126:
                new MigrationV125toV126().applyMigration(db, oldVersion);
            case 127:
                new MigrationV126toV127().applyMigration(db, oldVersion);
            // Version 128 has no case. MigrationV127toV129 is reached either by falling through
            // from 127 or by entering at 129 directly.
            case 129:
                new MigrationV127toV129().applyMigration(db, oldVersion);
            case 130:
                new MigrationV129toV130().applyMigration(db, oldVersion);
            case 131:
                new MigrationV130toV131().applyMigration(db, oldVersion);
            case 132:
                new MigrationV131toV132().applyMigration(db, oldVersion);
            case 133:
                new MigrationV132toV133().applyMigration(db, oldVersion);
            case 134:
                new MigrationV133toV134().applyMigration(db, oldVersion);
            case 135:
                new MigrationV134toV135().applyMigration(db, oldVersion);
            case 136:
                new MigrationV135toV136().applyMigration(db, oldVersion);
            case 137:
                new MigrationV136toV137().applyMigration(db, oldVersion);
            case 138:
                new MigrationV137toV138().applyMigration(db, oldVersion);
            case 139:
                new MigrationV138toV139().applyMigration(db, oldVersion);
            case 140:
                new MigrationV139toV140().applyMigration(db, oldVersion);
            case 141:
                new MigrationV140toV141().applyMigration(db, oldVersion);
            case 142:
                new MigrationV141toV142().applyMigration(db, oldVersion);
            case 143:
                new MigrationV142toV143().applyMigration(db, oldVersion);
            case 144:
                new MigrationV143toV144().applyMigration(db, oldVersion);
            case 145:
                new MigrationV144toV145().applyMigration(db, oldVersion);
            case 146:
                new MigrationV145toV146().applyMigration(db, oldVersion);
            case 147:
                new MigrationV146toV147().applyMigration(db, oldVersion);
            case 148:
                new MigrationV147toV148().applyMigration(db, oldVersion);
            case 149:
                new MigrationV148toV149().applyMigration(db, oldVersion);
            // Entry at 150 runs MigrationV149toV150 and then every step after it. Entry at 151
            // skips that first step but runs the same later ones.
            case 150:
                new MigrationV149toV150().applyMigration(db, oldVersion);
            case 151:
                new MigrationV150toV151().applyMigration(db, oldVersion);
            case 152:
                new MigrationV151toV152().applyMigration(db, oldVersion);
            case 153:
                new MigrationV152toV153().applyMigration(db, oldVersion);
            case 154:
                new MigrationV153toV154().applyMigration(db, oldVersion);
            case 155:
                new MigrationV154toV155().applyMigration(db, oldVersion);
            case 156:
                new MigrationV155toV156().applyMigration(db, oldVersion);
            case 157:
                new MigrationV156toV157().applyMigration(db, oldVersion);
            case 158:
                new MigrationV157toV158().applyMigration(db, oldVersion);
            case 159:
                new MigrationV158toV159().applyMigration(db, oldVersion);
            case 160:
                new MigrationV159toV160().applyMigration(db, oldVersion);
            case 161:
                new MigrationV160toV161().applyMigration(db, oldVersion);
            case 162:
                new MigrationV161toV162().applyMigration(db, oldVersion);
            case 163:
                new MigrationV162toV163().applyMigration(db, oldVersion);
            case 164:
                new MigrationV163toV164().applyMigration(db, oldVersion);
            case 165:
                new MigrationV164toV165().applyMigration(db, oldVersion);
            case 166:
                new MigrationV165toV166().applyMigration(db, oldVersion);
            case 167:
                new MigrationV166toV167().applyMigration(db, oldVersion);
            case 168:
                new MigrationV167toV168().applyMigration(db, oldVersion);
            case 169:
                new MigrationV168toV169().applyMigration(db, oldVersion);
            case 170:
                new MigrationV169toV170().applyMigration(db, oldVersion);
            case 171:
                new MigrationV170toV171().applyMigration(db, oldVersion);
            // Version 172 is skipped the same way, so entering at 173 runs MigrationV171toV173
            // first and continues down the chain.
            case 173:
                new MigrationV171toV173().applyMigration(db, oldVersion);
            case 174:
                new MigrationV173toV174().applyMigration(db, oldVersion);
            case 175:
                new MigrationV174toV175().applyMigration(db, oldVersion);
            case 176:
                new MigrationV175toV176().applyMigration(db, oldVersion);
            case 177:
                new MigrationV176toV177().applyMigration(db, oldVersion);
            case 178:
                new MigrationV177toV178().applyMigration(db, oldVersion);
            case 179:
                new MigrationV178toV179().applyMigration(db, oldVersion);
            case 180:
                new MigrationV179toV180().applyMigration(db, oldVersion);
            case 181:
                new MigrationV180toV181().applyMigration(db, oldVersion);
            case 182:
                new MigrationV181toV182().applyMigration(db, oldVersion);
            case 183:
                new MigrationV182toV183().applyMigration(db, oldVersion);
            case 184:
                new MigrationV183toV184().applyMigration(db, oldVersion);
            case 185:
                new MigrationV184toV185().applyMigration(db, oldVersion);
            case 186:
                new MigrationV185toV186().applyMigration(db, oldVersion);
            case 187:
                new MigrationV186toV187().applyMigration(db, oldVersion);
            case 188:
                new MigrationV187toV188().applyMigration(db, oldVersion);
            case 189:
                new MigrationV188toV189().applyMigration(db, oldVersion);
            case 190:
                new MigrationV189toV190().applyMigration(db, oldVersion);
            case 191:
                new MigrationV190toV191().applyMigration(db, oldVersion);
            case 192:
                new MigrationV191toV192().applyMigration(db, oldVersion);
            case 193:
                new MigrationV192toV193().applyMigration(db, oldVersion);
            // Versions 194 and 196 have no cases. Their two-version steps into 195 and 197 run
            // back to back whenever entry is at 195 or any earlier chained case.
            case 195:
                new MigrationV193toV195().applyMigration(db, oldVersion);
            case 197:
                new MigrationV195toV197().applyMigration(db, oldVersion);
            case 198:
                new MigrationV197toV198().applyMigration(db, oldVersion);
            case 199:
                new MigrationV198toV199().applyMigration(db, oldVersion);
            case 200:
                new MigrationV199toV200().applyMigration(db, oldVersion);
            case 201:
                new MigrationV200toV201().applyMigration(db, oldVersion);
            case 202:
                new MigrationV201toV202().applyMigration(db, oldVersion);
            case 203:
                new MigrationV202toV203().applyMigration(db, oldVersion);
            case 204:
                new MigrationV203toV204().applyMigration(db, oldVersion);
            // Versions 205 to 207 have no cases, so MigrationV204toV208 is the only step between
            // 204 and 208. A target of 205, 206 or 207 matches nothing, and no migration runs at
            // all.
            case 208:
                new MigrationV204toV208().applyMigration(db, oldVersion);
            case 209:
                new MigrationV208toV209().applyMigration(db, oldVersion);
            case 210:
                new MigrationV209toV210().applyMigration(db, oldVersion);
            case 211:
                new MigrationV210toV211().applyMigration(db, oldVersion);
            case 212:
                new MigrationV211toV212().applyMigration(db, oldVersion);
            case 213:
                new MigrationV212toV213().applyMigration(db, oldVersion);
            case 214:
                new MigrationV213toV214().applyMigration(db, oldVersion);
            // Versions 215 to 217 are absent too. A target of 218 runs six steps in order, from
            // MigrationV214toV218 through MigrationV222toV223.
            case 218:
                new MigrationV214toV218().applyMigration(db, oldVersion);
            case 219:
                new MigrationV218toV219().applyMigration(db, oldVersion);
            case 220:
                new MigrationV219toV220().applyMigration(db, oldVersion);
            case 221:
                new MigrationV220toV221().applyMigration(db, oldVersion);
            case 222:
                new MigrationV221toV222().applyMigration(db, oldVersion);
            // This is the final step, reached by every chained entry from 120 upward; a target of
            // 223 runs only this one. A case added after the break below is not reached by the
            // chain from earlier entries and runs only when it is itself the target.
            case 223:
                new MigrationV222toV223().applyMigration(db, oldVersion);
                // Ends both the 223 step and every chained run. Since this is the last case,
                // control would leave the switch here anyway, so this break only matters once
                // another case is appended after it.
                break;

        }

    }
}
