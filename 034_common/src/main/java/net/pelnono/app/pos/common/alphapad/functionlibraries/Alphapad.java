/*
 * Drives an on-screen alphanumeric keypad through static functions that keep all their state in
 * the given IStateMachine. That state is the fields tgtkeypad (the raw key just pressed) and
 * alphatarget (the text being edited), plus the storage groups keypad/target, alphakeypad (shift,
 * upper, altgr and pending-accent flags), alphapad (key and caption lists) and KeyInput/tgt (the
 * 1-based active criterion). prepAlphaPad must run first, because several functions unbox or index
 * that storage without null checks. A press reaches tgtkeypad through reactOnChar or
 * putTotgtkeypad and is then appended to alphatarget by cpyKeyInputToAlpha, or is mapped from a
 * key number by alphaGetKeyInput.
 */
package net.pelnono.app.pos.common.alphapad.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Locale;

import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Alphapad implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Alphapad.class.getName()));
  
  /**
   * Returns the raw key text last stored by reactOnChar, putTotgtkeypad or setKeyInput; the stored
   * value must be a String or null, or the cast throws ClassCastException.
   */
  public final static String getKeyInput(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("tgtkeypad");
    return ((String) _get);
  }
  
  public final static void setKeyInput(final IStateMachine stateMachine, final String value) {
    stateMachine.set("tgtkeypad", value);
  }
  
  /**
   * The named field must hold a Double, because a null value fails when it is unboxed in the zero
   * test. Zero is shown as empty, so that typing starts from a blank pad. The text form is both
   * stored in tgtkeypad and returned.
   */
  public final static String dblFieldToTgtkeypad(final IStateMachine stateMachine, final String fieldName) {
    Object _get = stateMachine.get(fieldName);
    Double amount = ((Double) _get);
    boolean _equals = ((amount).doubleValue() == 0);
    if (_equals) {
      stateMachine.set("tgtkeypad", "");
      return "";
    }
    String _string = amount.toString();
    String value = _string;
    // Drops the ".0" that Double.toString gives whole numbers, so 12.0 becomes "12" while 12.5
    // stays "12.5". Large values such as 1.0E10 print in exponent form, do not end in ".0" and are
    // kept as they are.
    boolean _endsWith = value.endsWith(".0");
    if (_endsWith) {
      int _length = value.length();
      int _minus = (_length - 2);
      String _substring = value.substring(0, _minus);
      value = _substring;
    }
    stateMachine.set("tgtkeypad", value);
    return value;
  }
  
  /**
   * Parses tgtkeypad as a long, and an empty string yields 0. A trailing "-" or "." is cut off and
   * the shortened text is written back, so "12-" stores "12" and returns 12. Any other non-digit
   * makes Long.parseLong throw NumberFormatException, and a null field throws at length().
   */
  public final static long getKeyInputLong(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("tgtkeypad");
    String input = ((String) _get);
    int _length = input.length();
    final int index = (_length - 1);
    if ((index < 0)) {
      return 0;
    }
    final char isMinus = input.charAt(index);
    char _charAt = "-".charAt(0);
    boolean _equals = ((isMinus == _charAt) || (isMinus == ".".charAt(0)));
    if (_equals) {
      // The lone character was the separator itself, so the pad is cleared and "0" is parsed in
      // place of an empty string.
      if ((index == 0)) {
        input = "0";
        stateMachine.set("tgtkeypad", "");
      } else {
        String _substring = input.substring(0, index);
        input = _substring;
        stateMachine.set("tgtkeypad", input);
      }
    }
    return Long.parseLong(input);
  }
  
  /**
   * Returns the keypad/target record that alphaGetKeyInput and cpyKeyInputToAlpha append every
   * accepted key to, and that the other copy functions reset.
   */
  public final static String orgInput(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("keypad", "target");
    return ((String) _storage);
  }
  
  /**
   * A null value becomes an empty alphatarget. keypad/target is then set from the field just
   * written, so both start from the same text before further keys are appended.
   */
  public final static void cpyValueToAlpha(final IStateMachine stateMachine, final String value) {
    boolean _equals = Objects.equal(value, null);
    if (_equals) {
      stateMachine.set("alphatarget", "");
    } else {
      stateMachine.set("alphatarget", value);
    }
    Object _get = stateMachine.get("alphatarget");
    stateMachine.putStorage("keypad", "target", ((String) _get));
  }
  
  /**
   * Treats "0" like null, so editing a zero quantity starts from a blank caption instead of
   * appending digits after the zero.
   */
  public final static void numValueToAlpha(final IStateMachine stateMachine, final String value) {
    if ((!Objects.equal(value, null))) {
      if ((!value.equals("0"))) {
        stateMachine.set("alphatarget", value);
      } else {
        stateMachine.set("alphatarget", "");
      }
    } else {
      stateMachine.set("alphatarget", "");
    }
    Object _get = stateMachine.get("alphatarget");
    stateMachine.putStorage("keypad", "target", ((String) _get));
  }
  
  /**
   * Same as cpyValueToAlpha, but the value is read from the named field, which must hold a String
   * or null.
   */
  public final static void cpyFieldToAlpha(final IStateMachine stateMachine, final String fieldName) {
    Object _get = stateMachine.get(fieldName);
    String value = ((String) _get);
    boolean _equals = Objects.equal(value, null);
    if (_equals) {
      stateMachine.set("alphatarget", "");
    } else {
      stateMachine.set("alphatarget", value);
    }
    Object _get_1 = stateMachine.get("alphatarget");
    stateMachine.putStorage("keypad", "target", ((String) _get_1));
  }
  
  /**
   * A null or zero amount gives an empty caption. Otherwise ".0" is trimmed as in
   * dblFieldToTgtkeypad, so 3.0 shows as "3", and the result is mirrored into keypad/target.
   */
  public final static void dblFieldToAlpha(final IStateMachine stateMachine, final String fieldName) {
    Object _get = stateMachine.get(fieldName);
    Double amount = ((Double) _get);
    boolean _or = false;
    boolean _equals = Objects.equal(amount, null);
    if (_equals) {
      _or = true;
    } else {
      boolean _equals_1 = ((amount).doubleValue() == 0);
      _or = _equals_1;
    }
    if (_or) {
      stateMachine.set("alphatarget", "");
    } else {
      String _string = amount.toString();
      String value = _string;
      boolean _endsWith = value.endsWith(".0");
      if (_endsWith) {
        int _length = value.length();
        int _minus = (_length - 2);
        String _substring = value.substring(0, _minus);
        value = _substring;
      }
      stateMachine.set("alphatarget", value);
    }
    Object _get_1 = stateMachine.get("alphatarget");
    stateMachine.putStorage("keypad", "target", ((String) _get_1));
  }
  
  /**
   * allow chooses the action: 1 appends tgtkeypad, 0 clears, and -1 deletes the last character.
   * aFlag is passed on as the input mode of the append and delete functions. Any other allow value
   * changes nothing and only returns the current alphatarget.
   */
  public final static String procKeyInputAlpha(final IStateMachine stateMachine, final int allow, final int aFlag) {
    if ((allow == 1)) {
      Alphapad.cpyKeyInputToAlpha(stateMachine, aFlag);
    } else {
      if ((allow == 0)) {
        Alphapad.cpyKeyInputClAlpha(stateMachine);
      } else {
        if ((allow == (-1))) {
          Alphapad.cpyKeyInputRmAlpha(stateMachine, aFlag);
        }
      }
    }
    Object _get = stateMachine.get("alphatarget");
    return ((String) _get);
  }
  
  /**
   * keyNumber is 1-based, and index picks from the 102-entry keyboard list in three layers of 34:
   * lower at 0, upper at 34 and altgr at 68. For example, key "5" with shift on and upper off
   * gives 4 + 34 = 38, which is "E". The list must exist, and keyNumber must lie in 1..34 or get()
   * throws.
   */
  public final static String alphaGetKeyInput(final IStateMachine stateMachine, final String keyNumber) {
    int _parseInt = Integer.parseInt(keyNumber);
    int _minus = (_parseInt - 1);
    int index = _minus;
    Object _storage = stateMachine.getStorage("alphakeypad", "upper");
    final Boolean upper = ((Boolean) _storage);
    Object _storage_1 = stateMachine.getStorage("alphakeypad", "shift");
    boolean _booleanValue = ((Boolean) _storage_1).booleanValue();
    // Shift acts for one key only: it is cleared first so that alphaSwitchCaps redraws the
    // captions without it. The flag goes back to false before the redraw, so the following key
    // falls back to the upper setting.
    if (_booleanValue) {
      stateMachine.putStorage("alphakeypad", "shift", Boolean.valueOf(false));
      Alphapad.alphaSwitchCaps(stateMachine);
      // Shift inverts the upper lock. It moves to the upper layer only while the lock is off; with
      // the lock on, index stays in the lower layer.
      if ((!(upper).booleanValue())) {
        index = (index + 34);
      }
    } else {
      Object _storage_2 = stateMachine.getStorage("alphakeypad", "altgr");
      boolean _booleanValue_1 = ((Boolean) _storage_2).booleanValue();
      // AltGr is one-shot like shift and always selects the third layer whatever upper says. For
      // key "1" it gives index 68, the first entry of that layer.
      if (_booleanValue_1) {
        stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(false));
        Alphapad.alphaSwitchCaps(stateMachine);
        index = (index + 68);
      } else {
        if ((upper).booleanValue()) {
          index = (index + 34);
        }
      }
    }
    Object _storage_2 = stateMachine.getStorage("alphapad", "keyboard");
    final ArrayList<String> aplpad = ((ArrayList<String>) _storage_2);
    Object _get = stateMachine.get("alphatarget");
    String caption = ((String) _get);
    // A null caption is read as empty, so the first key of a new entry can be concatenated.
    boolean _equals = Objects.equal(caption, null);
    if (_equals) {
      caption = "";
    }
    final String character = aplpad.get(index);
    String key = character;
    // aSwitch stays -1 unless this key is a dead accent: 1 for the acute sign, 2 for the backtick
    // and 3 for the caret. It is stored at the end, so a pending accent lasts for exactly one
    // following key. The dead key itself is still appended to the caption.
    int aSwitch = (-1);
    final boolean isSpecial = Objects.equal(character, "\u00B4");
    if (isSpecial) {
      aSwitch = 1;
    } else {
      final boolean isSpecial_1 = Objects.equal(character, "`");
      if (isSpecial_1) {
        aSwitch = 2;
      } else {
        final boolean isSpecial_2 = Objects.equal(character, "^");
        if (isSpecial_2) {
          aSwitch = 3;
        } else {
          // With an accent pending, a following vowel replaces the dead key just typed. For
          // example, caption "ab^" with switch 3 plus "e" becomes "ab" followed by the circumflex
          // e. Any pending value other than 2 or 3 yields the acute form. A non-vowel is appended
          // normally and the accent lapses. The switch entry must have been stored, because it is
          // unboxed here.
          Object _storage_3 = stateMachine.getStorage("alphakeypad", "switch");
          final Integer accent = ((Integer) _storage_3);
          boolean _greaterEqualsThan = ((accent).intValue() >= 0);
          if (_greaterEqualsThan) {
            final boolean lettere = character.equals("e");
            if (lettere) {
              String _xifexpression = null;
              if (((accent).intValue() == 3)) {
                _xifexpression = "\u00EA";
              } else {
                String _xifexpression_1 = null;
                if (((accent).intValue() == 2)) {
                  _xifexpression_1 = "\u00E8";
                } else {
                  _xifexpression_1 = "\u00E9";
                }
                _xifexpression = _xifexpression_1;
              }
              key = _xifexpression;
              // Cuts the dead key off the end of the caption. This relies on the caption still
              // ending with it; an empty caption here makes substring throw
              // StringIndexOutOfBoundsException.
              int _length = caption.length();
              int _minus_1 = (_length - 1);
              String _substring = caption.substring(0, _minus_1);
              caption = _substring;
            } else {
              final boolean letterA = character.equals("a");
              if (letterA) {
                String _xifexpression_2 = null;
                if (((accent).intValue() == 3)) {
                  _xifexpression_2 = "\u00E2";
                } else {
                  String _xifexpression_3 = null;
                  if (((accent).intValue() == 2)) {
                    _xifexpression_3 = "\u00E0";
                  } else {
                    _xifexpression_3 = "\u00E1";
                  }
                  _xifexpression_2 = _xifexpression_3;
                }
                key = _xifexpression_2;
                int _length_1 = caption.length();
                int _minus_2 = (_length_1 - 1);
                String _substring_1 = caption.substring(0, _minus_2);
                caption = _substring_1;
              } else {
                final boolean letterO = character.equals("o");
                if (letterO) {
                  String _xifexpression_4 = null;
                  if (((accent).intValue() == 3)) {
                    _xifexpression_4 = "\u00F4";
                  } else {
                    String _xifexpression_5 = null;
                    if (((accent).intValue() == 2)) {
                      _xifexpression_5 = "\u00F2";
                    } else {
                      _xifexpression_5 = "\u00F3";
                    }
                    _xifexpression_4 = _xifexpression_5;
                  }
                  key = _xifexpression_4;
                  int _length_2 = caption.length();
                  int _minus_3 = (_length_2 - 1);
                  String _substring_2 = caption.substring(0, _minus_3);
                  caption = _substring_2;
                } else {
                  final boolean letterU = character.equals("u");
                  if (letterU) {
                    String _xifexpression_6 = null;
                    if (((accent).intValue() == 3)) {
                      _xifexpression_6 = "\u00FB";
                    } else {
                      String _xifexpression_7 = null;
                      if (((accent).intValue() == 2)) {
                        _xifexpression_7 = "\u00F9";
                      } else {
                        _xifexpression_7 = "\u00FA";
                      }
                      _xifexpression_6 = _xifexpression_7;
                    }
                    key = _xifexpression_6;
                    int _length_3 = caption.length();
                    int _minus_4 = (_length_3 - 1);
                    String _substring_3 = caption.substring(0, _minus_4);
                    caption = _substring_3;
                  } else {
                    final boolean letterI = character.equals("i");
                    if (letterI) {
                      String _xifexpression_8 = null;
                      if (((accent).intValue() == 3)) {
                        _xifexpression_8 = "\u00EE";
                      } else {
                        String _xifexpression_9 = null;
                        if (((accent).intValue() == 2)) {
                          _xifexpression_9 = "\u00EC";
                        } else {
                          _xifexpression_9 = "\u00ED";
                        }
                        _xifexpression_8 = _xifexpression_9;
                      }
                      key = _xifexpression_8;
                      int _length_4 = caption.length();
                      int _minus_5 = (_length_4 - 1);
                      String _substring_4 = caption.substring(0, _minus_5);
                      caption = _substring_4;
                    } else {
                      final boolean letterE = character.equals("E");
                      if (letterE) {
                        String _xifexpression_10 = null;
                        if (((accent).intValue() == 3)) {
                          _xifexpression_10 = "\u00CA";
                        } else {
                          String _xifexpression_11 = null;
                          if (((accent).intValue() == 2)) {
                            _xifexpression_11 = "\u00C8";
                          } else {
                            _xifexpression_11 = "\u00C9";
                          }
                          _xifexpression_10 = _xifexpression_11;
                        }
                        key = _xifexpression_10;
                        int _length_5 = caption.length();
                        int _minus_6 = (_length_5 - 1);
                        String _substring_5 = caption.substring(0, _minus_6);
                        caption = _substring_5;
                      } else {
                        final boolean letterA_1 = character.equals("A");
                        if (letterA_1) {
                          String _xifexpression_12 = null;
                          if (((accent).intValue() == 3)) {
                            _xifexpression_12 = "\u00C2";
                          } else {
                            String _xifexpression_13 = null;
                            if (((accent).intValue() == 2)) {
                              _xifexpression_13 = "\u00C0";
                            } else {
                              _xifexpression_13 = "\u00C1";
                            }
                            _xifexpression_12 = _xifexpression_13;
                          }
                          key = _xifexpression_12;
                          int _length_6 = caption.length();
                          int _minus_7 = (_length_6 - 1);
                          String _substring_6 = caption.substring(0, _minus_7);
                          caption = _substring_6;
                        } else {
                          final boolean letterO_1 = character.equals("O");
                          if (letterO_1) {
                            String _xifexpression_14 = null;
                            if (((accent).intValue() == 3)) {
                              _xifexpression_14 = "\u00D4";
                            } else {
                              String _xifexpression_15 = null;
                              if (((accent).intValue() == 2)) {
                                _xifexpression_15 = "\u00D2";
                              } else {
                                _xifexpression_15 = "\u00D3";
                              }
                              _xifexpression_14 = _xifexpression_15;
                            }
                            key = _xifexpression_14;
                            int _length_7 = caption.length();
                            int _minus_8 = (_length_7 - 1);
                            String _substring_7 = caption.substring(0, _minus_8);
                            caption = _substring_7;
                          } else {
                            final boolean letterU_1 = character.equals("U");
                            if (letterU_1) {
                              String _xifexpression_16 = null;
                              if (((accent).intValue() == 3)) {
                                _xifexpression_16 = "\u00DB";
                              } else {
                                String _xifexpression_17 = null;
                                if (((accent).intValue() == 2)) {
                                  _xifexpression_17 = "\u00D9";
                                } else {
                                  _xifexpression_17 = "\u00DA";
                                }
                                _xifexpression_16 = _xifexpression_17;
                              }
                              key = _xifexpression_16;
                              int _length_8 = caption.length();
                              int _minus_9 = (_length_8 - 1);
                              String _substring_8 = caption.substring(0, _minus_9);
                              caption = _substring_8;
                            } else {
                              final boolean letterI_1 = character.equals("I");
                              if (letterI_1) {
                                String _xifexpression_18 = null;
                                if (((accent).intValue() == 3)) {
                                  _xifexpression_18 = "\u00CE";
                                } else {
                                  String _xifexpression_19 = null;
                                  if (((accent).intValue() == 2)) {
                                    _xifexpression_19 = "\u00CC";
                                  } else {
                                    _xifexpression_19 = "\u00CD";
                                  }
                                  _xifexpression_18 = _xifexpression_19;
                                }
                                key = _xifexpression_18;
                                int _length_9 = caption.length();
                                int _minus_10 = (_length_9 - 1);
                                String _substring_9 = caption.substring(0, _minus_10);
                                caption = _substring_9;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Written on every key, so -1 clears any accent that was pending before this press.
    stateMachine.putStorage("alphakeypad", "switch", Integer.valueOf(aSwitch));
    String _key = key;
    String _caption = caption;
    caption = (_caption + _key);
    stateMachine.set("alphatarget", caption);
    // keypad/target is only appended to, so after an accent sequence it holds the dead key
    // followed by the accented vowel. It must not be null, because string concatenation would
    // insert the text null; prepAlphaPad's final reset sets it to "".
    Object _storage_4 = stateMachine.getStorage("keypad", "target");
    String _plus = (((String) _storage_4) + key);
    stateMachine.putStorage("keypad", "target", _plus);
    return caption;
  }
  
  /**
   * Returns the 1-based index of the active criterion field, or null until one has been stored.
   */
  public final static Integer getKeyInputTarget(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("KeyInput", "tgt");
    return ((Integer) _storage);
  }
  
  public final static void putKeyInputTarget(final IStateMachine stateMachine, final int target) {
    stateMachine.putStorage("KeyInput", "tgt", Integer.valueOf(target));
  }
  
  public final static boolean resetKeyInput(final IStateMachine stateMachine) {
    stateMachine.set("tgtkeypad", "");
    return true;
  }
  
  /**
   * params must hold at least one element and the first must be a String or null; the return is
   * always true.
   */
  public final static boolean putTotgtkeypad(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    stateMachine.set("tgtkeypad", ((String) _get));
    return true;
  }
  
  /**
   * Moves tgtkeypad into alphatarget and filters it by the mode in allow. Zero or negative values
   * accept anything, 1 accepts digits only, and 3 builds a date. Any other positive value accepts
   * digits, one decimal mark and a leading minus that toggles. Always returns true.
   */
  public final static boolean cpyKeyInputToAlpha(final IStateMachine stateMachine, final int allow) {
    Object _get = stateMachine.get("tgtkeypad");
    String input = ((String) _get);
    // Nothing pending means nothing to append, so calling this again after a key has been consumed
    // changes no state.
    if ((((!Objects.equal(input, null)) && (!input.equals(""))) == false)) {
      return true;
    }
    // Clears the raw key before processing so that the same press cannot be appended twice.
    stateMachine.set("tgtkeypad", "");
    Object _get_1 = stateMachine.get("alphatarget");
    String caption = ((String) _get_1);
    // With no caption yet, keypad/target starts from this key if it is null and is appended to
    // otherwise, and the caption itself starts empty.
    boolean _equals = Objects.equal(caption, null);
    if (_equals) {
      Object _storage = stateMachine.getStorage("keypad", "target");
      caption = ((String) _storage);
      boolean _equals_1 = Objects.equal(caption, null);
      if (_equals_1) {
        stateMachine.putStorage("keypad", "target", input);
      } else {
        String _plus = (((String) _storage) + input);
        stateMachine.putStorage("keypad", "target", _plus);
      }
      caption = "";
    } else {
      // keypad/target records the key before the filters below run, so it also keeps keys that
      // those filters then discard.
      Object _storage_1 = stateMachine.getStorage("keypad", "target");
      String _plus_1 = (((String) _storage_1) + input);
      stateMachine.putStorage("keypad", "target", _plus_1);
    }
    if ((allow > 0)) {
      // Only the first character of the input is classified; the whole input string is what gets
      // appended or dropped.
      final char inputChar = input.charAt(0);
      char _charAt = "0".charAt(0);
      boolean _and = false;
      boolean _greaterEqualsThan = (inputChar >= _charAt);
      if (!_greaterEqualsThan) {
        _and = false;
      } else {
        char _charAt_1 = "9".charAt(0);
        boolean _lessEqualsThan = (inputChar <= _charAt_1);
        _and = _lessEqualsThan;
      }
      if (_and) {
        // In date mode each digit sends the whole text so far to PosBase.checkAsCandidateForDate
        // with the locale. Its result replaces the input and the caption is emptied, so that
        // result becomes the entire alphatarget.
        if ((allow == 3)) {
          Locale locale = stateMachine.getLocale();
          String _plus_2 = (caption + input);
          String _checkAsCandidateForDate = PosBase.checkAsCandidateForDate(_plus_2, locale);
          input = _checkAsCandidateForDate;
          caption = "";
        }
      } else {
        if ((allow == 1)) {
          input = "";
        } else {
          if ((allow == 3)) {
            // Date mode accepts only "." or "-" as separators; any other non-digit is dropped.
            boolean _noSeparator = ((inputChar != ".".charAt(0)) && (inputChar != "-".charAt(0)));
            if (_noSeparator) {
              input = "";
            } else {
              final int captionLength = caption.length();
              // A single digit before the first separator is left-padded, so "5" plus "." becomes
              // "05.". At length 4, "05.3" plus "." becomes "05.03", which is run through the date
              // check in place of the typed separator. Other lengths simply append the separator.
              if ((captionLength == 1)) {
                caption = ("0" + caption);
              } else {
                if ((captionLength == 4)) {
                  // pad the single digit after the first separator with a leading zero
                  String _head = caption.substring(0, 3);
                  String _tail = caption.substring(3, 4);
                  String _padded = ((_head + "0") + _tail);
                  input = PosBase.checkAsCandidateForDate(_padded, stateMachine.getLocale());
                  caption = "";
                }
              }
            }
          } else {
            // A decimal mark is dropped only when the caption already contains that same
            // character, so "12." plus "." stays "12.". A mark is also kept on an empty caption.
            boolean _or = false;
            char _charAt_2 = ".".charAt(0);
            boolean _equals_3 = (inputChar == _charAt_2);
            if (_equals_3) {
              _or = true;
            } else {
              char _charAt_3 = ",".charAt(0);
              boolean _equals_4 = (inputChar == _charAt_3);
              _or = (_or || _equals_4);
            }
            if (_or) {
              boolean _and_2 = false;
              int _length_2 = caption.length();
              boolean _greaterThan_1 = (_length_2 > 0);
              if (!_greaterThan_1) {
                _and_2 = false;
              } else {
                int _indexOf = caption.indexOf(inputChar);
                boolean _greaterEqualsThan_1 = (_indexOf >= 0);
                _and_2 = _greaterEqualsThan_1;
              }
              if (_and_2) {
                input = "";
              }
            } else {
              // Minus toggles the sign instead of being appended. "-12" plus "-" gives "12". For
              // "12" plus "-", input takes the old caption and the caption becomes "-", so the
              // join below gives "-12". Every other non-digit is dropped.
              char _charAt_7 = "-".charAt(0);
              boolean _notEquals = (inputChar != _charAt_7);
              if (_notEquals) {
                input = "";
              } else {
                boolean _and_3 = false;
                int _length_3 = caption.length();
                boolean _greaterThan_2 = (_length_3 > 0);
                if (!_greaterThan_2) {
                  _and_3 = false;
                } else {
                  char _charAt_8 = caption.charAt(0);
                  char _charAt_9 = "-".charAt(0);
                  boolean _equals_6 = (_charAt_8 == _charAt_9);
                  _and_3 = _equals_6;
                }
                if (_and_3) {
                  int _length_4 = caption.length();
                  String _substring_1 = caption.substring(1, _length_4);
                  caption = _substring_1;
                  input = "";
                } else {
                  input = caption;
                  caption = "-";
                }
              }
            }
          }
        }
      }
    }
    // Every branch ends here. Filtered keys have an empty input, so the caption is stored
    // unchanged.
    String _caption_3 = caption = (caption + input);
    stateMachine.set("alphatarget", _caption_3);
    return true;
  }
  
  /**
   * Handles backspace. If shift or altgr is pending, the press only cancels that modifier and
   * deletes nothing; the captions are not redrawn here. Otherwise the last character is removed
   * from both alphatarget and keypad/target and any pending accent is cleared. Always returns
   * true.
   */
  public final static boolean cpyKeyInputRmAlpha(final IStateMachine stateMachine, final int allow) {
    Object _storage = stateMachine.getStorage("alphakeypad", "shift");
    boolean _booleanValue = ((Boolean) _storage).booleanValue();
    if (_booleanValue) {
      stateMachine.putStorage("alphakeypad", "shift", Boolean.valueOf(false));
    } else {
      Object _storage_1 = stateMachine.getStorage("alphakeypad", "altgr");
      boolean _booleanValue_1 = ((Boolean) _storage_1).booleanValue();
      if (_booleanValue_1) {
        stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(false));
      } else {
        Object _get = stateMachine.get("alphatarget");
        String caption = ((String) _get);
        int _length = caption.length();
        int _minus = (_length - 1);
        final int index = _minus;
        stateMachine.putStorage("alphakeypad", "switch", Integer.valueOf((-1)));
        // index > 0 means at least two characters; a caption of one character becomes empty. A
        // null alphatarget would throw at length().
        if ((index > 0)) {
          // In date mode, lengths 3 and 6 are the points right after a separator, so the separator
          // and the digit before it go together. "05.03." becomes "05.0", and "05." becomes "0".
          if (((allow == 3) && ((index == 2) || (index == 5)))) {
            int _minus_1 = (index - 1);
            stateMachine.set("alphatarget", caption.substring(0, _minus_1));
          } else {
            stateMachine.set("alphatarget", caption.substring(0, index));
          }
        } else {
          stateMachine.set("alphatarget", "");
        }
        Object _storage_2 = stateMachine.getStorage("keypad", "target");
        caption = ((String) _storage_2);
        int _length_1 = caption.length();
        int _minus_2 = (_length_1 - 1);
        int _index = _minus_2;
        // keypad/target loses one character even when date mode removed two from the caption; a
        // record of length one or zero becomes empty.
        if ((_index < 1)) {
          stateMachine.putStorage("keypad", "target", "");
        } else {
          stateMachine.putStorage("keypad", "target", caption.substring(0, _index));
        }
      }
    }
    return true;
  }
  
  /**
   * Clears the entry. A pending shift or altgr is cancelled and the shft element is re-enabled.
   * alphatarget, keypad/target and the accent state are always reset, but tgtkeypad is left as it
   * is.
   */
  public final static boolean cpyKeyInputClAlpha(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("alphakeypad", "shift");
    boolean _booleanValue = ((Boolean) _storage).booleanValue();
    if (_booleanValue) {
      stateMachine.putStorage("alphakeypad", "shift", Boolean.valueOf(false));
      stateMachine.enable("shft", true);
    } else {
      Object _storage_1 = stateMachine.getStorage("alphakeypad", "altgr");
      boolean _booleanValue_1 = ((Boolean) _storage_1).booleanValue();
      if (_booleanValue_1) {
        stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(false));
        stateMachine.enable("shft", true);
      }
    }
    stateMachine.set("alphatarget", "");
    stateMachine.putStorage("keypad", "target", "");
    stateMachine.putStorage("alphakeypad", "switch", Integer.valueOf((-1)));
    return true;
  }
  
  /**
   * Empties both fields and keypad/target but leaves the shift, upper, altgr and accent state
   * untouched.
   */
  public final static boolean resetKeyInputAlpha(final IStateMachine stateMachine) {
    stateMachine.set("alphatarget", "");
    stateMachine.set("tgtkeypad", "");
    stateMachine.putStorage("keypad", "target", "");
    return true;
  }
  
  /**
   * Relabels the pad from the capboard list, using the same layer choice as alphaGetKeyInput.
   * Shift inverts upper, altgr selects offset 68, and otherwise upper selects 34. alpha0 is
   * blanked on every call. The capboard list must already be stored, or get() throws.
   */
  public final static boolean alphaSwitchCaps(final IStateMachine stateMachine) {
    int index = 0;
    Object _storage = stateMachine.getStorage("alphapad", "capboard");
    final ArrayList<String> capboard = ((ArrayList<String>) _storage);
    stateMachine.caption("alpha0", "");
    Object _storage_1 = stateMachine.getStorage("alphakeypad", "shift");
    boolean _booleanValue = ((Boolean) _storage_1).booleanValue();
    if (_booleanValue) {
      Object _storage_2 = stateMachine.getStorage("alphakeypad", "upper");
      boolean _booleanValue_1 = ((Boolean) _storage_2).booleanValue();
      boolean _not = (!_booleanValue_1);
      if (_not) {
        index = (index + 34);
      }
    } else {
      Object _storage_3 = stateMachine.getStorage("alphakeypad", "altgr");
      boolean _booleanValue_2 = ((Boolean) _storage_3).booleanValue();
      if (_booleanValue_2) {
        index = (index + 68);
      } else {
        Object _storage_4 = stateMachine.getStorage("alphakeypad", "upper");
        boolean _booleanValue_3 = ((Boolean) _storage_4).booleanValue();
        if (_booleanValue_3) {
          index = (index + 34);
        }
      }
    }
    int i = 0;
    // i is incremented before use, so elements alpha1..alpha32 get layer entries 0..31. For
    // example, with upper on, alpha1 shows capboard[34]. The last two entries of each layer are
    // not relabeled by this loop.
    while ((i < 32)) {
      {
        i = (i + 1);
        stateMachine.caption(("alpha" + Integer.valueOf(i)), capboard.get(index));
        index = (index + 1);
      }
    }
    return true;
  }
  
  /**
   * Delegates to reactOnChar, so semicolon and colon input follow the same shift mapping.
   */
  public final static boolean reactAlphaSemicol(final IStateMachine stateMachine, final Object[] params) {
    return Alphapad.reactOnChar(stateMachine, params);
  }
  
  /**
   * params[0] is the pressed character as a String. Shift is combined with the upper lock by
   * exclusive or, and only the effective shift is used. The flags are not changed, and the mapped
   * result goes to tgtkeypad for cpyKeyInputToAlpha.
   */
  public final static boolean reactOnChar(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    String target = ((String) _get);
    Object _storage = stateMachine.getStorage("alphakeypad", "shift");
    Boolean shift = ((Boolean) _storage);
    Object _storage_1 = stateMachine.getStorage("alphakeypad", "upper");
    boolean _booleanValue = ((Boolean) _storage_1).booleanValue();
    if (_booleanValue) {
      // With upper on, shift is inverted, so upper with shift off still maps "," to ";", while
      // upper with shift on leaves it as ",".
      boolean _not = (!(shift).booleanValue());
      shift = Boolean.valueOf(_not);
    }
    if (target != null) {
      // A one-character String hashes to its char code, so cases 44, 45 and 46 are ",", "-" and
      // "."; the equals checks exclude longer strings with the same hash.
      switch (target.hashCode()) {
        case 44:
          boolean _equals = target.equals(",");
          if (_equals) {
            String _string = ";".toString();
            target = ((shift).booleanValue() ? _string : target);
          }
          break;
        case 45:
          boolean _equals_1 = target.equals("-");
          if (_equals_1) {
            String _string_1 = "_".toString();
            target = ((shift).booleanValue() ? _string_1 : target);
          }
          break;
        case 46:
          boolean _equals_2 = target.equals(".");
          if (_equals_2) {
            String _string_2 = ":".toString();
            target = ((shift).booleanValue() ? _string_2 : target);
          }
          break;
        default:
          break;
      }
    }
    stateMachine.set("tgtkeypad", target);
    return true;
  }
  
  /**
   * Toggles shift and clears altgr so that the two never apply together, then redraws the captions
   * for the new layer.
   */
  public final static boolean remindAlphaShift(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("alphakeypad", "shift");
    boolean _booleanValue = ((Boolean) _storage).booleanValue();
    boolean _not = (!_booleanValue);
    stateMachine.putStorage("alphakeypad", "shift", Boolean.valueOf(_not));
    stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(false));
    return Alphapad.alphaSwitchCaps(stateMachine);
  }
  
  /**
   * Toggles the upper lock and labels uppr with the mode the next press will switch to: "lower"
   * while upper is on. It clears altgr but keeps a pending shift.
   */
  public final static boolean remindAlphaUpper(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("alphakeypad", "upper");
    boolean _booleanValue = ((Boolean) _storage).booleanValue();
    if (_booleanValue) {
      stateMachine.putStorage("alphakeypad", "upper", Boolean.valueOf(false));
      stateMachine.caption("uppr", "upper");
    } else {
      stateMachine.putStorage("alphakeypad", "upper", Boolean.valueOf(true));
      stateMachine.caption("uppr", "lower");
    }
    stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(false));
    return Alphapad.alphaSwitchCaps(stateMachine);
  }
  
  /**
   * Toggles altgr and clears shift, mirroring remindAlphaShift, then redraws.
   */
  public final static boolean remindAlphaAltgr(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("alphakeypad", "altgr");
    boolean _booleanValue = ((Boolean) _storage).booleanValue();
    boolean _not = (!_booleanValue);
    stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(_not));
    stateMachine.putStorage("alphakeypad", "shift", Boolean.valueOf(false));
    return Alphapad.alphaSwitchCaps(stateMachine);
  }
  
  /**
   * Cancels both one-shot modifiers without redrawing the captions or touching upper and the
   * accent state.
   */
  public final static boolean prepAlphaTgt(final IStateMachine stateMachine) {
    stateMachine.putStorage("alphakeypad", "shift", Boolean.valueOf(false));
    stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(false));
    return true;
  }
  
  /**
   * Resets the modifiers, the accent state and the fixed captions. It builds the key and caption
   * lists only while none are stored, so later calls reuse the first layout, including its locale
   * changes. It ends by drawing the captions and clearing the input through resetKeyInputAlpha.
   */
  public final static boolean prepAlphaPad(final IStateMachine stateMachine) {
    stateMachine.putStorage("alphakeypad", "shift", Boolean.valueOf(false));
    stateMachine.putStorage("alphakeypad", "upper", Boolean.valueOf(false));
    stateMachine.putStorage("alphakeypad", "altgr", Boolean.valueOf(false));
    stateMachine.putStorage("alphakeypad", "switch", Integer.valueOf((-1)));
    stateMachine.caption("blnk", "");
    stateMachine.caption("alpha33", "");
    stateMachine.caption("uppr", "upper");
    Object _storage = stateMachine.getStorage("alphapad", "keyboard");
    boolean _equals = Objects.equal(_storage, null);
    if (_equals) {
      // Both lists are filled in step, so the same index names one key in each. aplpad holds the
      // text a key inserts, and capboard the text passed to caption(), which for some keys is a
      // word rather than the inserted character.
      final ArrayList<String> aplpad = new ArrayList<String>();
      final ArrayList<String> capboard = new ArrayList<String>();
      // Entries 0..33 form the lower layer: letters, the umlauts, punctuation, a space with an
      // empty caption, and "%".
      aplpad.add("a");
      capboard.add("a");
      aplpad.add("b");
      capboard.add("b");
      aplpad.add("c");
      capboard.add("c");
      aplpad.add("d");
      capboard.add("d");
      aplpad.add("e");
      capboard.add("e");
      aplpad.add("f");
      capboard.add("f");
      aplpad.add("g");
      capboard.add("g");
      aplpad.add("h");
      capboard.add("h");
      aplpad.add("i");
      capboard.add("i");
      aplpad.add("j");
      capboard.add("j");
      aplpad.add("k");
      capboard.add("k");
      aplpad.add("l");
      capboard.add("l");
      aplpad.add("m");
      capboard.add("m");
      aplpad.add("n");
      capboard.add("n");
      aplpad.add("o");
      capboard.add("o");
      aplpad.add("p");
      capboard.add("p");
      aplpad.add("q");
      capboard.add("q");
      aplpad.add("r");
      capboard.add("r");
      aplpad.add("s");
      capboard.add("s");
      aplpad.add("t");
      capboard.add("t");
      aplpad.add("u");
      capboard.add("u");
      aplpad.add("v");
      capboard.add("v");
      aplpad.add("w");
      capboard.add("w");
      aplpad.add("x");
      capboard.add("x");
      aplpad.add("y");
      capboard.add("y");
      aplpad.add("z");
      capboard.add("z");
      aplpad.add("\u00E4");
      capboard.add("ae");
      aplpad.add("\u00F6");
      capboard.add("oe");
      aplpad.add("\u00FC");
      capboard.add("ue");
      aplpad.add(",");
      capboard.add("comma");
      aplpad.add(".");
      capboard.add("ddot");
      aplpad.add("-");
      capboard.add("dash");
      aplpad.add(" ");
      capboard.add("");
      aplpad.add("%");
      capboard.add("%");
      // Entries 34..67 form the upper layer. Each key sits exactly 34 places after its lower
      // counterpart, which is what the +34 offsets elsewhere depend on.
      aplpad.add("A");
      capboard.add("A");
      aplpad.add("B");
      capboard.add("B");
      aplpad.add("C");
      capboard.add("C");
      aplpad.add("D");
      capboard.add("D");
      aplpad.add("E");
      capboard.add("E");
      aplpad.add("F");
      capboard.add("F");
      aplpad.add("G");
      capboard.add("G");
      aplpad.add("H");
      capboard.add("H");
      aplpad.add("I");
      capboard.add("I");
      aplpad.add("J");
      capboard.add("J");
      aplpad.add("K");
      capboard.add("K");
      aplpad.add("L");
      capboard.add("L");
      aplpad.add("M");
      capboard.add("M");
      aplpad.add("N");
      capboard.add("N");
      aplpad.add("O");
      capboard.add("O");
      aplpad.add("P");
      capboard.add("P");
      aplpad.add("Q");
      capboard.add("Q");
      aplpad.add("R");
      capboard.add("R");
      aplpad.add("S");
      capboard.add("S");
      aplpad.add("T");
      capboard.add("T");
      aplpad.add("U");
      capboard.add("U");
      aplpad.add("V");
      capboard.add("V");
      aplpad.add("W");
      capboard.add("W");
      aplpad.add("X");
      capboard.add("X");
      aplpad.add("Y");
      capboard.add("Y");
      aplpad.add("Z");
      capboard.add("Z");
      aplpad.add("\u00C4");
      capboard.add("aec");
      aplpad.add("\u00D6");
      capboard.add("oec");
      aplpad.add("\u00DC");
      capboard.add("uec");
      aplpad.add(";");
      capboard.add("semicol");
      aplpad.add(":");
      capboard.add("colon");
      aplpad.add("_");
      capboard.add("underscore");
      aplpad.add(" ");
      capboard.add("");
      aplpad.add("%");
      capboard.add("%");
      // Entries 68..101 form the altgr layer of symbols, which alphaGetKeyInput and
      // alphaSwitchCaps reach with offset 68.
      aplpad.add("^");
      capboard.add("^");
      aplpad.add("\'");
      capboard.add("\'");
      aplpad.add("|");
      capboard.add("|");
      aplpad.add("\u20AC");
      capboard.add("\u20AC");
      aplpad.add("\"");
      capboard.add("\"");
      aplpad.add("{");
      capboard.add("{");
      aplpad.add("[");
      capboard.add("[");
      aplpad.add("]");
      capboard.add("]");
      aplpad.add("/");
      capboard.add("/");
      aplpad.add("}");
      capboard.add("}");
      aplpad.add("?");
      capboard.add("?");
      aplpad.add("`");
      capboard.add("`");
      aplpad.add("#");
      capboard.add("#");
      aplpad.add("+");
      capboard.add("+");
      aplpad.add("(");
      capboard.add("(");
      aplpad.add(")");
      capboard.add(")");
      aplpad.add("\u00B0");
      capboard.add("\u00B0");
      aplpad.add("\u00A7");
      capboard.add("\u00A7");
      aplpad.add("@");
      capboard.add("@");
      aplpad.add("$");
      capboard.add("$");
      aplpad.add("&");
      capboard.add("&");
      aplpad.add("\u00DF");
      capboard.add("\u00DF");
      aplpad.add("!");
      capboard.add("!");
      aplpad.add("<");
      capboard.add("<");
      aplpad.add(">");
      capboard.add(">");
      aplpad.add("%");
      capboard.add("%");
      aplpad.add("\'");
      capboard.add("\'");
      aplpad.add("*");
      capboard.add("*");
      aplpad.add("=");
      capboard.add("=");
      aplpad.add("\\");
      capboard.add("\\");
      aplpad.add("~");
      capboard.add("~");
      aplpad.add("\u00B5");
      capboard.add("\u00B5");
      aplpad.add(" ");
      capboard.add("");
      aplpad.add("%");
      capboard.add("%");
      stateMachine.putStorage("alphapad", "keyboard", aplpad);
      stateMachine.putStorage("alphapad", "capboard", capboard);
      // Locale.GERMANY requires both German language and the German country, so a language-only
      // German locale also takes the rewriting branch below.
      final boolean isDeutsch = Locale.GERMANY.equals(stateMachine.getLocale());
      if (isDeutsch) {
        stateMachine.putStorage("alphapad", "lang", "de");
      } else {
        // Each change at index i is repeated at i + 34 for the shifted key. Indices 24 and 25 swap
        // y and z, and 26..28 turn the umlaut keys into the three dead accents that
        // alphaGetKeyInput recognises, with other symbols on their shifted positions.
        int offset = 34;
        int index = 0;
        stateMachine.putStorage("alphapad", "lang", "en");
        index = 24;
        aplpad.set(index, "z");
        capboard.set(index, "z");
        int _index = index;
        index = (_index + offset);
        aplpad.set(index, "Z");
        capboard.set(index, "Z");
        index = 25;
        aplpad.set(index, "y");
        capboard.set(index, "y");
        int _index_1 = index;
        index = (_index_1 + offset);
        aplpad.set(index, "Y");
        capboard.set(index, "Y");
        index = 26;
        aplpad.set(index, "`");
        capboard.set(index, "accgrave");
        int _index_2 = index;
        index = (_index_2 + offset);
        aplpad.set(index, "\'");
        capboard.set(index, "quote");
        index = 27;
        aplpad.set(index, "^");
        capboard.set(index, "acccircflx");
        int _index_3 = index;
        index = (_index_3 + offset);
        aplpad.set(index, "\u00B0");
        capboard.set(index, "circle");
        index = 28;
        aplpad.set(index, "\u00B4");
        capboard.set(index, "accdegue");
        int _index_4 = index;
        index = (_index_4 + offset);
        aplpad.set(index, "#");
        capboard.set(index, "hash");
        // This replaces the lang value stored just above, so every non-German locale ends with
        // lang "fr" and also gets the swap of indices 0 and 16 below, which exchanges a and q on
        // both layers.
        stateMachine.putStorage("alphapad", "lang", "fr");
        index = 0;
        aplpad.set(index, "q");
        capboard.set(index, "q");
        int _index_5 = index;
        index = (_index_5 + offset);
        aplpad.set(index, "Q");
        capboard.set(index, "Q");
        index = 16;
        aplpad.set(index, "a");
        capboard.set(index, "a");
        int _index_6 = index;
        index = (_index_6 + offset);
        aplpad.set(index, "A");
        capboard.set(index, "A");
      }
    }
    stateMachine.putStorage("alphakeypad", "caps", Boolean.valueOf(true));
    // Draws the captions for the freshly reset modifiers, which is the lower layer, then clears
    // the entry; the result is resetKeyInputAlpha's true.
    Alphapad.alphaSwitchCaps(stateMachine);
    return Alphapad.resetKeyInputAlpha(stateMachine);
  }
  
  /**
   * params[0] must be an Integer or null. The value is stored without any range check;
   * setCriterionEnable wraps it later.
   */
  public final static boolean setKeyInputTarget(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    Integer target = ((Integer) _get);
    stateMachine.putStorage("KeyInput", "tgt", target);
    return true;
  }
  
  /**
   * params[0] must be a Double, and the int cast truncates toward zero, so 1.7 adds 1 and -1.0
   * subtracts 1. The current target must already be stored, because it is unboxed. The sum may
   * leave the 1..n range, and setCriterionEnable wraps it.
   */
  public final static boolean addKeyInputTarget(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    double _doubleValue = ((Double) _get).doubleValue();
    int add = ((int) _doubleValue);
    Object _storage = stateMachine.getStorage("KeyInput", "tgt");
    int _plus = (((Integer) _storage).intValue() + add);
    stateMachine.putStorage("KeyInput", "tgt", Integer.valueOf(_plus));
    return true;
  }
  
  /**
   * aCriterion names the fields in order, and the target is 1-based with wrap-around. With 3
   * criteria, target 4 becomes 1 and target 0 becomes 3, and either is stored back. A negative
   * target is not wrapped and makes get() throw. The neighbours on each side are disabled, the
   * target is enabled, and its String value is loaded into the alpha caption.
   */
  public final static boolean setCriterionEnable(final IStateMachine stateMachine, final ArrayList<String> aCriterion) {
    // Only the length of the unwrapped array is used, which equals the list size.
    int _length = ((Object[])Conversions.unwrapArray(aCriterion, Object.class)).length;
    final int crits = _length;
    Integer _keyInputTarget = Alphapad.getKeyInputTarget(stateMachine);
    Integer target = _keyInputTarget;
    if (((target).intValue() > crits)) {
      Integer _target = target = Integer.valueOf(1);
      Alphapad.putKeyInputTarget(stateMachine, (_target).intValue());
    } else {
      if (((target).intValue() == 0)) {
        Integer _target_1 = target = Integer.valueOf(crits);
        Alphapad.putKeyInputTarget(stateMachine, (_target_1).intValue());
      }
    }
    String tgt = aCriterion.get(((target).intValue() - 1));
    // The next neighbour wraps to the first entry at the end of the list, and the previous
    // neighbour below wraps to the last. With 3 criteria and target 2, entries 3 and 1 are
    // disabled.
    if (((target).intValue() == crits)) {
      String _get = aCriterion.get(0);
      stateMachine.enable(_get, Boolean.valueOf(false));
    } else {
      String _get_1 = aCriterion.get((target).intValue());
      stateMachine.enable(_get_1, Boolean.valueOf(false));
    }
    if (((target).intValue() == 1)) {
      String _get_2 = aCriterion.get((crits - 1));
      stateMachine.enable(_get_2, Boolean.valueOf(false));
    } else {
      String _get_3 = aCriterion.get(((target).intValue() - 2));
      stateMachine.enable(_get_3, Boolean.valueOf(false));
    }
    // Enabling comes after both disables, so with a single criterion, where both neighbours are
    // the target itself, the target still ends up enabled.
    stateMachine.enable(tgt, Boolean.valueOf(true));
    Alphapad.cpyFieldToAlpha(stateMachine, tgt);
    return true;
  }
  
  /**
   * Switches editing to the 1-based acTarget. Objects.equal compares the Integers by value, so a
   * repeated selection returns without disabling anything. Both the stored target and acTarget
   * must lie in 1..size, because there is no wrapping here. A null stored target fails when it is
   * unboxed.
   */
  public final static boolean changeTarget(final IStateMachine stateMachine, final Integer acTarget, final ArrayList<String> aCriterion) {
    Integer _keyInputTarget = Alphapad.getKeyInputTarget(stateMachine);
    Integer _predecessor = _keyInputTarget;
    boolean _equals = Objects.equal(acTarget, _predecessor);
    if (_equals) {
      return true;
    }
    String _get = aCriterion.get(((_predecessor).intValue() - 1));
    stateMachine.enable(_get, Boolean.valueOf(false));
    Alphapad.putKeyInputTarget(stateMachine, (acTarget).intValue());
    String _get_1 = aCriterion.get(((acTarget).intValue() - 1));
    String tgt = _get_1;
    stateMachine.enable(tgt, Boolean.valueOf(true));
    Object _get_2 = stateMachine.get(tgt);
    // The new field must hold a String or null; its text replaces alphatarget and keypad/target,
    // so typing continues from that field's current value.
    Alphapad.cpyValueToAlpha(stateMachine, ((String) _get_2));
    return true;
  }
}
