/*
 * Consist categories in fixed order: six passenger types, nine freight types, a preserved type,
 * eight custom slots and a do-not-spawn value. Ordinals run from 0 to 24, so inserting a constant
 * shifts every later ordinal.
 */
package ch.tkl.rw.types;

public enum ConsistType {
    eConsistTypePassengerRegional,
    eConsistTypePassengerFast,
    eConsistTypePassengerIntercity,
    eConsistTypePassengerInternational,
    eConsistTypePassengerCommuter,
    eConsistTypePassengerScrap,
    eConsistTypeFreightCoal,
    eConsistTypeFreightGravel,
    eConsistTypeFreightOil,
    eConsistTypeFreightWood,
    eConsistTypeFreightPaper,
    eConsistTypeFreightLivestock,
    eConsistTypeFreightNuclearFlask,
    eConsistTypeFreightContainer,
    eConsistTypeFreightScrap,
    eConsistTypePreserved,
    eConsistTypeCustom1,
    eConsistTypeCustom2,
    eConsistTypeCustom3,
    eConsistTypeCustom4,
    eConsistTypeCustom5,
    eConsistTypeCustom6,
    eConsistTypeCustom7,
    eConsistTypeCustom8,
    eConsistTypeDoNotSpawn
}
