/*
 * Parses and checks scanned code strings for a state machine. parse reads the input two characters
 * at a time and turns a numeric prefix of two to four digits into a key. For each key it cuts out
 * a field that has either a fixed length or a variable length ending at a separator, stores it in
 * a map, and puts any unparsable rest under "err". The separator codes come from getFnc1, which
 * builds them once from two fixed character codes plus the charcode of each stored fnc1 record,
 * and caches the list in the state machine's storage. checkSan and checkSan4 test a 13-character
 * string by comparing a weighted sum of some digits with the digit at position 6 or 7, and
 * makeSanType2Content returns a fixed list of integers.
 */
package net.pelnono.app.pos.ean.functionlibraries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.pelnono.app.pos.common.dtos.Fnc1Dto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Ean implements IFunctionLibraryGroup {
  /**
   * Set once by the static initializer below, under a logger name prefixed with "functiongroup.".
   */
  private static Logger log;
  
  static {
    Logger _logger = LoggerFactory.getLogger(("functiongroup." + Ean.class.getName()));
    Ean.log = _logger;
  }
  
  /**
   * Returns the separator codes, each stored as a character code minus the code of '0', so parse
   * can test a character with chars[x] - zero directly; the list is built on the first call and
   * reused afterwards.
   */
  public static final ArrayList<Integer> getFnc1(final IStateMachine __context) {
    // A non-null entry under "ean"/"fnc1" is returned unchanged, so neither the fixed codes nor
    // the query below run again for this storage.
    final Object ohne = __context.getStorage("ean", "fnc1");
    ArrayList<Integer> codes = ((ArrayList<Integer>) ohne);
    if (codes==null) {
      ArrayList<Integer> _arrayList = new ArrayList<Integer>();
      codes = _arrayList;
      // The empty list is put into storage before it is filled; the additions below go to the same
      // list object that was stored.
      __context.putStorage("ean", "fnc1", codes);
      char zero = "0".charAt(0);
      // codes are kept relative to '0', the same way the parsed characters are compared
      codes.add(Integer.valueOf((17 - zero)));
      // Subtracting the code of '0' (48) turns 17 into -31 and 171 into 123, and parse compares
      // against these shifted values.
      codes.add(Integer.valueOf((171 - zero)));
      // Only fnc1 records whose charcode is at least 1 are read, so a record with 0 or a negative
      // charcode adds no separator.
      LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("charcode", Integer.valueOf(1));
      LAnd _lAnd = new LAnd(_greaterOrEqual);
      Query _query = new Query(_lAnd);
      Collection<? extends IDto> _findAll = __context.findAll("fnc1", _query);
      // The unchecked cast assumes every result of the "fnc1" query is an Fnc1Dto; any other type
      // fails with a ClassCastException inside the loop.
      Collection<Fnc1Dto> addit = ((Collection<Fnc1Dto>) (Collection) _findAll);
      for (final Fnc1Dto entry : addit) {
        int _charcode = entry.getCharcode();
        int _minus = (_charcode - zero);
        codes.add(Integer.valueOf(_minus));
      }
      return codes;
    } else {
      return codes;
    }
  }
  
  /**
   * Splits inpstr into fields keyed by their prefix; a prefix met twice keeps only its last value
   * because the map overwrites it. For example, "10ABC", then a character with code 17, then
   * "17240315" yields {10=ABC, 17=15.03.24}. An empty string yields an empty map.
   */
  public static final HashMap<String, String> parse(final IStateMachine __context, final String inpstr) {
    HashMap<String, String> cont = CollectionLiterals.<String, String>newHashMap();
    char[] chars = inpstr.toCharArray();
    int length = inpstr.length();
    // The loop runs only while i < maxIndex, which guarantees that both prefix characters exist
    // before they are read.
    int maxIndex = (length - 1);
    int limit = 0;
    char zero = "0".charAt(0);
    // Fetched once per parse; every variable-length scan below stops on a character whose shifted
    // code is in this list.
    ArrayList<Integer> fnc1 = Ean.getFnc1(__context);
    int i = 0;
    // a leading FNC1 at the second position: start behind it
    if (((maxIndex > 0) && fnc1.contains(Integer.valueOf((chars[1] - zero))))) {
      // Both the first character and the separator are skipped, so parsing starts at index 2.
      i = 2;
    }
    if ((i < maxIndex)) {
      while ((i < maxIndex)) {
        char first = chars[(i++)];
        char second = chars[(i++)];
        // pos first holds the second prefix digit; the variable-length branches reuse it as a scan
        // index.
        int pos = (second - zero);
        // Each branch either moves i past the field it stored, or records "err" and ends parsing
        // by setting i to length or returning.
        switch ((first - zero)) {
          case 0:
            switch (pos) {
              case 0:
                // Key "00" takes exactly 18 characters; if fewer remain, the rest from the prefix
                // on becomes "err".
                if (((i + 18) > length)) {
                  cont.put("err", inpstr.substring((i - 2), length));
                  i = length;
                } else {
                  cont.put("00", inpstr.substring(i, (i + 18)));
                  i = (i + 18);
                }
                break;
              case 1:
                if (((i + 14) > length)) {
                  cont.put("err", inpstr.substring((i - 2), length));
                  i = length;
                } else {
                  cont.put("01", inpstr.substring(i, (i + 14)));
                  i = (i + 14);
                }
                break;
              case 2:
                if (((i + 14) > length)) {
                  cont.put("err", inpstr.substring((i - 2), length));
                  i = length;
                } else {
                  cont.put("02", inpstr.substring(i, (i + 14)));
                  i = (i + 14);
                }
                break;
              default:
                // Only 00, 01 and 02 are accepted after a leading 0.
                cont.put("err", inpstr.substring((i - 2), length));
                i = length;
                break;
            }
            break;
          case 1:
            // Key "10" is variable: up to 20 characters, ending early at a separator, which is
            // left for the next round to consume.
            if ((pos == 0)) {
              pos = i;
              limit = (pos + 20);
              if ((limit > length)) {
                limit = length;
              }
              // The scan stops at limit, the end of the input or a separator, whichever comes
              // first; a field that reaches limit with no separator leaves the next prefix
              // starting right after it.
              while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                pos++;
              }
              cont.put("10", inpstr.substring(i, pos));
              i = pos;
            } else if ((((pos > 3) && (pos != 5)) && (pos != 7))) {
              cont.put("err", inpstr.substring((i - 2), length));
              i = length;
            } else if (((i + 6) > length)) {
              cont.put("err", inpstr.substring((i - 2), length));
              i = length;
            } else {
              // The six characters are reordered from pairs AA BB CC into "CC.BB.AA"; for example
              // "17240315" stores key "17" with the value "15.03.24".
              String dat = inpstr.substring(i, (i + 6));
              i = (i + 6);
              String _string = Character.valueOf(second).toString();
              String _plus_2 = ("1" + _string);
              String _substring = dat.substring(4, 6);
              String _plus_3 = (_substring + ".");
              String _substring_1 = dat.substring(2, 4);
              String _plus_4 = (_plus_3 + _substring_1);
              String _plus_5 = (_plus_4 + ".");
              String _substring_2 = dat.substring(0, 2);
              String _plus_6 = (_plus_5 + _substring_2);
              cont.put(_plus_2, _plus_6);
            }
            break;
          case 2:
            // Key "20" has exactly two characters.
            if ((pos == 0)) {
              if (((i + 2) > length)) {
                cont.put("err", inpstr.substring((i - 2), length));
                i = length;
              } else {
                cont.put("20", inpstr.substring(i, (i + 2)));
                i = (i + 2);
              }
            } else if ((pos < 3)) {
              pos = i;
              if (((second - zero) == 2)) {
                limit = (pos + 29);
              } else {
                limit = (pos + 20);
              }
              if ((limit > length)) {
                limit = length;
              }
              while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                pos++;
              }
              String _string_1 = Character.valueOf(second).toString();
              String _plus_3 = ("2" + _string_1);
              cont.put(_plus_3, inpstr.substring(i, pos));
              i = pos;
            } else if (((pos <= 5) && (i <= maxIndex))) {
              char third = chars[(i++)];
              int digit = (third - zero);
              // Key "252" is fixed at two characters, unlike the other 25x keys.
              if (((pos == 5) && (digit == 2))) {
                if (((i + 2) > length)) {
                  cont.put("err", inpstr.substring((i - 2), length));
                  i = length;
                } else {
                  cont.put("252", inpstr.substring(i, (i + 2)));
                  i = (i + 2);
                }
              } else if ((((pos == 4) && (digit > 1)) || ((pos == 5) && (digit > 2)))) {
                cont.put("err", inpstr.substring((i - 3), length));
                i = length;
              } else {
                pos = i;
                // Keys 23x may run to 19 characters; keys 24x and 25x may run to 30.
                if (((second - zero) == 3)) {
                  limit = (pos + 19);
                } else {
                  limit = (pos + 30);
                }
                if ((limit > length)) {
                  limit = length;
                }
                while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                  pos++;
                }
                String _string_2 = Character.valueOf(second).toString();
                String _plus_7 = ("2" + _string_2);
                String _string_3 = Character.valueOf(third).toString();
                String _plus_8 = (_plus_7 + _string_3);
                cont.put(_plus_8, inpstr.substring(i, pos));
                i = pos;
              }
            } else {
              cont.put("err", inpstr.substring((i - 2), length));
              i = length;
            }
            break;
          case 3:
            // Keys "30" and "37" are variable, up to 8 characters.
            if (((pos == 0) || (pos == 7))) {
              pos = i;
              limit = (pos + 8);
              if ((limit > length)) {
                limit = length;
              }
              while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                pos++;
              }
              String _string_1 = Character.valueOf(second).toString();
              String _plus_2 = ("3" + _string_1);
              cont.put(_plus_2, inpstr.substring(i, pos));
              i = pos;
            } else if (((pos != 8) && (i < maxIndex))) {
              char third_1 = chars[(i++)];
              char fourth = chars[(i++)];
              if ((pos != 9)) {
                // Keys 31xx to 36xx are fixed at six characters; for example "3103000123" stores
                // key "3103" with the value "000123".
                pos = (i + 6);
                // When fewer than six characters remain, "err" receives the whole rest, starting
                // at the four-character prefix.
                if ((pos > length)) {
                  pos = length;
                  cont.put("err", inpstr.substring((i - 4), length));
                  i = length;
                }
              } else {
                // Keys 39xx are variable; the limit is 15 when the third character is 0 or 2, and
                // 18 otherwise.
                pos = i;
                if ((((third_1 - zero) != 2) && ((third_1 - zero) != 0))) {
                  limit = (pos + 18);
                } else {
                  limit = (pos + 15);
                }
                if ((limit > length)) {
                  limit = length;
                }
                while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                  pos++;
                }
              }
              String _string_2 = Character.valueOf(second).toString();
              String _plus_4 = ("3" + _string_2);
              String _string_3 = Character.valueOf(third_1).toString();
              String _plus_5 = (_plus_4 + _string_3);
              String _string_4 = Character.valueOf(fourth).toString();
              String _plus_6 = (_plus_5 + _string_4);
              cont.put(_plus_6, inpstr.substring(i, pos));
              i = pos;
            } else {
              cont.put("err", inpstr.substring((i - 2), length));
              i = length;
            }
            break;
          case 4:
            // Prefixes 40 to 42 take a third digit for a three-character key; other second digits
            // after a 4 are errors.
            if (((pos <= 2) && (i <= maxIndex))) {
              char third_2 = chars[(i++)];
              if ((pos == 1)) {
                // Keys 41x are fixed at 13 characters.
                pos = (i + 13);
              } else if ((pos == 0)) {
                // Key 402 is fixed at 17 characters; any other 40x key is variable up to 30.
                if (((third_2 - zero) == 2)) {
                  pos = (i + 17);
                } else {
                  pos = i;
                  limit = (pos + 30);
                  if ((limit > length)) {
                    limit = length;
                  }
                  while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                    pos++;
                  }
                }
              } else {
                // For 42x, a third digit above 6 is an error; 2, 4, 5 and 6 take exactly three
                // characters; 0 runs up to 20 characters, and 1 and 3 up to 12.
                int digit_1 = (third_2 - zero);
                if ((digit_1 > 6)) {
                  cont.put("err", inpstr.substring((i - 3), length));
                  // Returning here skips the final leftover check, which is not needed because
                  // "err" already holds everything from the prefix on.
                  return cont;
                }
                if (((digit_1 >= 2) && (digit_1 != 3))) {
                  pos = (i + 3);
                } else {
                  pos = i;
                  if ((digit_1 == 0)) {
                    limit = (pos + 20);
                  } else {
                    limit = (pos + 12);
                  }
                  if ((limit > length)) {
                    limit = length;
                  }
                  while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                    pos++;
                  }
                }
              }
              // Only fixed-length targets can pass the end of the input, because the scanned ones
              // are capped at length.
              if ((pos > length)) {
                cont.put("err", inpstr.substring((i - 3), length));
                return cont;
              }
              String _string_5 = Character.valueOf(second).toString();
              String _plus_5 = ("4" + _string_5);
              String _string_6 = Character.valueOf(third_2).toString();
              String _plus_6 = (_plus_5 + _string_6);
              cont.put(_plus_6, inpstr.substring(i, pos));
              i = pos;
            } else {
              cont.put("err", inpstr.substring((i - 2), length));
              return cont;
            }
            break;
          case 5:
            cont.put("err", inpstr.substring((i - 2), length));
            i = length;
            break;
          case 6:
            cont.put("err", inpstr.substring((i - 2), length));
            i = length;
            break;
          case 7:
            // Only prefix 70 is valid after a 7, followed by two more characters.
            if (((pos == 0) && (i < maxIndex))) {
              char third_3 = chars[(i++)];
              char fourth_1 = chars[(i++)];
              int sel = (third_3 - zero);
              // 7001 is fixed at 13 characters and 7002 is variable up to 30; any other 700x is an
              // error.
              if ((sel == 0)) {
                sel = (fourth_1 - zero);
                if ((sel == 1)) {
                  pos = (i + 13);
                } else {
                  if ((sel != 2)) {
                    cont.put("err", inpstr.substring((i - 4), length));
                    return cont;
                  }
                  limit = (i + 30);
                  if ((limit > length)) {
                    limit = length;
                  }
                  pos = i;
                  while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                    pos++;
                  }
                }
              } else {
                // Every 703x key is variable up to 30 characters, whatever its fourth character;
                // any third character other than 0 or 3 is an error.
                if ((sel != 3)) {
                  cont.put("err", inpstr.substring((i - 3), length));
                  return cont;
                }
                limit = (i + 30);
                if ((limit > length)) {
                  limit = length;
                }
                pos = i;
                while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                  pos++;
                }
              }
              if ((pos > length)) {
                cont.put("err", inpstr.substring((i - 4), length));
                return cont;
              }
              String _string_7 = Character.valueOf(third_3).toString();
              String _plus_7 = ("70" + _string_7);
              String _string_8 = Character.valueOf(fourth_1).toString();
              String _plus_8 = (_plus_7 + _string_8);
              cont.put(_plus_8, inpstr.substring(i, pos));
              i = pos;
            } else {
              cont.put("err", inpstr.substring((i - 2), length));
              return cont;
            }
            break;
          case 8:
            // Only prefixes 80 and 81 are valid after an 8, and each needs two more characters.
            if (((pos <= 1) && (i < maxIndex))) {
              char third_4 = chars[(i++)];
              char fourth_2 = chars[(i++)];
              int sel_1 = (third_4 - zero);
              if ((pos == 0)) {
                if ((sel_1 > 2)) {
                  cont.put("err", inpstr.substring((i - 3), length));
                  return cont;
                }
                if ((sel_1 > 0)) {
                  // 8018 is fixed at 18 characters and 8020 at 25; any other fourth character
                  // after 801 or 802 is an error.
                  if ((sel_1 == 1)) {
                    if (((fourth_2 - zero) != 8)) {
                      cont.put("err", inpstr.substring((i - 4), length));
                      return cont;
                    }
                    pos = (i + 18);
                  } else {
                    if (((fourth_2 - zero) != 0)) {
                      cont.put("err", inpstr.substring((i - 4), length));
                      return cont;
                    }
                    pos = (i + 25);
                  }
                } else {
                  // For 800x: 8009 is an error; 8001 takes 14 characters, 8005 takes 6 and 8006
                  // takes 18; all other values are variable.
                  sel_1 = (fourth_2 - zero);
                  if ((sel_1 == 9)) {
                    cont.put("err", inpstr.substring((i - 4), length));
                    return cont;
                  }
                  if ((sel_1 == 1)) {
                    pos = (i + 14);
                  } else if ((sel_1 == 5)) {
                    pos = (i + 6);
                  } else if ((sel_1 == 6)) {
                    pos = (i + 18);
                  } else {
                    // Variable 800x limits: 8002 up to 20, 8003 up to 34, 8004 and 8007 up to 30,
                    // and 8000, 8008 or a non-digit up to 12.
                    if ((sel_1 == 2)) {
                      limit = (i + 20);
                    } else if ((sel_1 == 3)) {
                      limit = (i + 34);
                    } else if (((sel_1 != 4) && (sel_1 != 7))) {
                      limit = (i + 12);
                    } else {
                      limit = (i + 30);
                    }
                    if ((limit > length)) {
                      limit = length;
                    }
                    pos = i;
                    while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
                      pos++;
                    }
                  }
                }
              } else {
                // For 81, only 8100, 8101 and 8102 are valid, taking 10, 14 and 6 characters.
                if ((sel_1 > 0)) {
                  cont.put("err", inpstr.substring((i - 3), length));
                  return cont;
                }
                sel_1 = (fourth_2 - zero);
                if ((sel_1 > 2)) {
                  cont.put("err", inpstr.substring((i - 4), length));
                  return cont;
                }
                if ((sel_1 == 0)) {
                  pos = (i + 10);
                } else if ((sel_1 == 1)) {
                  pos = (i + 14);
                } else {
                  pos = (i + 6);
                }
              }
              if ((pos > length)) {
                cont.put("err", inpstr.substring((i - 4), length));
                return cont;
              }
              String _string_9 = Character.valueOf(second).toString();
              String _plus_9 = ("8" + _string_9);
              String _string_10 = Character.valueOf(third_4).toString();
              String _plus_10 = (_plus_9 + _string_10);
              String _string_11 = Character.valueOf(fourth_2).toString();
              String _plus_11 = (_plus_10 + _string_11);
              cont.put(_plus_11, inpstr.substring(i, pos));
              i = pos;
            } else {
              cont.put("err", inpstr.substring((i - 2), length));
              return cont;
            }
            break;
          case 9:
            // Every 9x key is variable, up to 30 characters.
            limit = (i + 30);
            if ((limit > length)) {
              limit = length;
            }
            pos = i;
            while (((pos < limit) && (!fnc1.contains(Integer.valueOf((chars[pos] - zero)))))) {
              pos++;
            }
            String _string_12 = Character.valueOf(second).toString();
            String _plus_12 = ("9" + _string_12);
            cont.put(_plus_12, inpstr.substring(i, pos));
            i = pos;
            break;
          // Reached when the first character is not a digit; both characters have already been
          // consumed at this point.
          default:
            // an FNC1 separator: step back so the next element starts right after it
            if (fnc1.contains(Integer.valueOf((first - zero)))) {
              i--;
            } else {
              cont.put("err", inpstr.substring((i - 1), length));
              i = length;
            }
            break;
        }
      }
    } else {
      // A single-character input skips the loop and is reported whole as "err".
      if ((i == maxIndex)) {
        cont.put("err", inpstr.substring(0, length));
      }
    }
    // Any leftover after the loop becomes "err"; this includes one trailing character, such as a
    // final separator, because the loop needs two characters to continue.
    if ((i < length)) {
      cont.put("err", inpstr.substring(i, length));
    }
    return cont;
  }
  
  /**
   * Returns false unless the input has exactly 13 characters; otherwise it folds the digits at
   * positions 8 to 11 into control and compares three times that sum, modulo 10, with the digit at
   * position 7.
   */
  public static final Boolean checkSan4(final IStateMachine __context, final String inpstr) {
    char[] chars = inpstr.toCharArray();
    int length = chars.length;
    boolean _notEquals = (length != 13);
    if (_notEquals) {
      return Boolean.valueOf(false);
    }
    char zero = "0".charAt(0);
    int pos = 8;
    int control = 0;
    // weighted sum of the digits 8 to 11, checked against the digit at position 7
    while ((pos < 12)) {
      // Non-digit characters give values outside 1 to 9; the lookup tables below ignore them and
      // add nothing, just as for 0.
      int valu = (chars[pos] - zero);
      int pos0 = (pos++);
      switch (pos0) {
        case 8:
        case 9:
          // Digit-to-weight table for positions 8 and 9; for example, 5 adds 9.
          switch (valu) {
            case 1:
              control = (control + 2);
              break;
            case 2:
              control = (control + 4);
              break;
            case 3:
              control = (control + 6);
              break;
            case 4:
              control = (control + 8);
              break;
            case 5:
              control = (control + 9);
              break;
            case 6:
              control = (control + 1);
              break;
            case 7:
              control = (control + 3);
              break;
            case 8:
              control = (control + 5);
              break;
            case 9:
              control = (control + 7);
              break;
            default:
              break;
          }
          break;
        case 10:
          // Position 10 adds the last digit of three times its value; 3 adds 9.
          control = (control + ((3 * valu) % 10));
          break;
        case 11:
          // A different weight table applies at position 11; for example, 4 adds 8.
          switch (valu) {
            case 1:
              control = (control + 5);
              break;
            case 2:
              control = (control + 9);
              break;
            case 3:
              control = (control + 4);
              break;
            case 4:
              control = (control + 8);
              break;
            case 5:
              control = (control + 3);
              break;
            case 6:
              control = (control + 7);
              break;
            case 7:
              control = (control + 2);
              break;
            case 8:
              control = (control + 6);
              break;
            case 9:
              control = (control + 1);
              break;
            default:
              break;
          }
          break;
        default:
          break;
      }
    }
    // For example, if positions 8 to 11 hold "1234", then control = 2 + 4 + 9 + 8 = 23, and 3 * 23
    // = 69 gives 9, so position 7 must be '9'.
    int check = (chars[7] - zero);
    int _modulo = ((3 * control) % 10);
    return Boolean.valueOf((check == _modulo));
  }
  
  /**
   * Returns false unless the input has exactly 13 characters; otherwise it maps the digit at
   * position 6 through a table and compares it with the tens complement of a weighted sum over
   * positions 7 to 11.
   */
  public static final Boolean checkSan(final IStateMachine __context, final String inpstr) {
    char[] chars = inpstr.toCharArray();
    int length = chars.length;
    boolean _notEquals = (length != 13);
    if (_notEquals) {
      return Boolean.valueOf(false);
    }
    char zero = "0".charAt(0);
    // The digit is mapped before the comparison, so 8 becomes 6; 0 and non-digits stay unchanged.
    int check = (chars[6] - zero);
    switch (check) {
      case 1:
        check = 5;
        break;
      case 2:
        check = 9;
        break;
      case 3:
        check = 4;
        break;
      case 4:
        check = 8;
        break;
      case 5:
        check = 3;
        break;
      case 6:
        check = 7;
        break;
      case 7:
        check = 2;
        break;
      case 8:
        check = 6;
        break;
      case 9:
        check = 1;
        break;
      default:
        break;
    }
    int pos = 7;
    int control = 0;
    // weighted sum of the digits 7 to 11, checked against the weighted digit at position 6
    while ((pos < 12)) {
      int valu = (chars[pos] - zero);
      int pos0 = (pos++);
      switch (pos0) {
        // Positions 7 and 10 share this table, position 9 uses the next one, and positions 8 and
        // 11 fall through to the default table.
        case 7:
        case 10:
          switch (valu) {
            case 1:
              control = (control + 5);
              break;
            case 2:
              control = (control + 1);
              break;
            case 3:
              control = (control + 6);
              break;
            case 4:
              control = (control + 2);
              break;
            case 5:
              control = (control + 7);
              break;
            case 6:
              control = (control + 3);
              break;
            case 7:
              control = (control + 8);
              break;
            case 8:
              control = (control + 4);
              break;
            case 9:
              control = (control + 9);
              break;
            default:
              break;
          }
          break;
        case 9:
          switch (valu) {
            case 1:
              control = (control + 5);
              break;
            case 2:
              control = (control + 9);
              break;
            case 3:
              control = (control + 4);
              break;
            case 4:
              control = (control + 8);
              break;
            case 5:
              control = (control + 3);
              break;
            case 6:
              control = (control + 7);
              break;
            case 7:
              control = (control + 2);
              break;
            case 8:
              control = (control + 6);
              break;
            case 9:
              control = (control + 1);
              break;
            default:
              break;
          }
          break;
        default:
          switch (valu) {
            case 1:
              control = (control + 2);
              break;
            case 2:
              control = (control + 4);
              break;
            case 3:
              control = (control + 6);
              break;
            case 4:
              control = (control + 8);
              break;
            case 5:
              control = (control + 9);
              break;
            case 6:
              control = (control + 1);
              break;
            case 7:
              control = (control + 3);
              break;
            case 8:
              control = (control + 5);
              break;
            case 9:
              control = (control + 7);
              break;
            default:
              break;
          }
          break;
      }
    }
    // For example, if positions 7 to 11 hold "12345", the sum is 5 + 4 + 4 + 2 + 9 = 24, which
    // gives 4, and 10 - 4 = 6; so the mapped check must be 6, which means position 6 must hold
    // '8'.
    int _modulo = (control % 10);
    control = _modulo;
    // A sum ending in 0 requires a check of 0, which only the digit '0' at position 6 produces.
    if ((control == 0)) {
      return Boolean.valueOf((check == 0));
    }
    int _minus_5 = (10 - control);
    return Boolean.valueOf((check == _minus_5));
  }
  
  /**
   * Builds a new eleven-element list on each call, so a caller can change it without affecting
   * other callers.
   */
  public static final ArrayList<Integer> makeSanType2Content(final IStateMachine __context) {
    ArrayList<Integer> list = new ArrayList<Integer>();
    list.add(Integer.valueOf((-1)));
    list.add(Integer.valueOf(1));
    list.add(Integer.valueOf(2));
    list.add(Integer.valueOf(2));
    list.add(Integer.valueOf((-1)));
    list.add(Integer.valueOf(0));
    list.add(Integer.valueOf(0));
    list.add(Integer.valueOf(1));
    list.add(Integer.valueOf(1));
    list.add(Integer.valueOf(1));
    list.add(Integer.valueOf(3));
    return list;
  }
}
