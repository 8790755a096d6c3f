package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;
import java.util.ArrayList;
import java.util.HashMap;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public final class Print implements IFunctionLibraryGroup {
  /**
   * Builds the print description for a cash slip: reads the stored layout or creates a default one,
   * normalises each text block (headers, product lines, footers and barcode trailers) and fills in the
   * column patterns, argument types and positions kept in the "print" storage.
   */
  public static final CashSlipParameterDto findPrintDescription(final IStateMachine stateMachine, final CashRegisterDto register) {
    // When a finished description is already available, it is returned as is and none of the
    // "print" storage entries below are touched.
    CashSlipParameterDto params = PosBase.getPrintDescription(stateMachine, register);
    if ((params != null)) {
      return params;
    }
    Object _storage = stateMachine.getStorage("print", "argums");
    CashSlipParameterDto argums = ((CashSlipParameterDto) _storage);
    if ((argums == null)) {
      argums = new CashSlipParameterDto();
      stateMachine.putStorage("print", "argums", argums);
    }
    Object _storage_1 = stateMachine.getStorage("print", "posis");
    HashMap<String, Object> posis = ((HashMap<String, Object>) _storage_1);
    if ((posis == null)) {
      posis = CollectionLiterals.<String, Object>newHashMap();
      stateMachine.putStorage("print", "posis", posis);
    }
    // order is replaced on every build, while argums and posis are reused and only overwritten key
    // by key.
    final ArrayList<String> order = CollectionLiterals.<String>newArrayList();
    stateMachine.putStorage("print", "order", order);
    int pwid = 42;
    int nc = 0;
    int off = 0;
    String tit = "";
    String ioffs = "";
    String aoffs = "";
    String coffs = "";
    String anl = "";
    String inl = "";
    String cnl = "";
    // emp holds exactly 42 blanks and every padding below is cut from it, so each computed padding
    // must lie between 0 and 42 or substring throws.
    final String emp = "                                          ";
    // null leads to the fixed default layout built further down.
    params = PosBase.findPrintDescription(stateMachine, register);
    if ((params != null)) {
      final char space = " ".charAt(0);
      final char newline = "\n".charAt(0);
      final char backslash = "\\".charAt(0);
      final char escn = "n".charAt(0);
      final char escx = "x".charAt(0);
      final char escr = "r".charAt(0);
      final char escy = "y".charAt(0);
      final char lastpos = "9".charAt(0);
      final char qpos = "Q".charAt(0);
      final char point = ".".charAt(0);
      String dsc = params.getProductarea1();
      String arg = "";
      ArrayList<Integer> pos = null;
      if (((dsc != null) && (dsc.length() != 0))) {
        // leading blanks form the left margin, the next character is the dash of the separator line
        for (; ((off < pwid) && (dsc.charAt(off) == space)); off++) {
        }
        tit = dsc.substring(0, off);
        // Only the first character after the margin is kept; it is repeated to form the separator
        // line.
        params.setProductarea1(dsc.substring(off, (off + 1)));
      } else {
        params.setProductarea1("-");
      }
      dsc = params.getProductarea2();
      if (((dsc != null) && (dsc.length() > 0))) {
        int poff = dsc.indexOf(newline);
        if ((poff < 0)) {
          poff = dsc.length();
        }
        // The slip width is the margin plus the first line of productarea2; a margin of 2 and a
        // 40-character first line give 42.
        pwid = (off + poff);
      }
      int ix = 0;
      boolean lop = true;
      // The loop runs in two phases. While lop is true, each pass advances ix from 1 to 9 and
      // turns one line pattern into a format string. At ix 10 no pattern is left and lop becomes
      // false, so the next pass normalises headers, footers and trailers and then leaves through
      // the break. The text blocks are therefore handled after every pattern, with pwid already
      // fixed.
      while (true) {
        if ((!lop)) {
          int ln = 0;
          int j = 0;
          if (((dsc = params.getProducttrailer()) != null)) {
            if (((ln = dsc.length()) == 0)) {
              params.setProducttrailer(null);
            } else {
              if ((((j = dsc.indexOf("\\")) >= 0) && ((j + 1) < ln))) {
                int lf = ln;
                String t = "";
                int ld = ln;
                lop = true;
                // replace each "\n" escape by a real line feed
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t = (t + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld);
                    // ln drops by one per replaced escape, so it ends as the length of the rebuilt
                    // text. ld is the length still to scan, and lf is set only on the first
                    // replacement.
                    if ((ld == ln)) {
                      lf = j;
                    }
                    ld -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    // A backslash followed by anything but n is kept as it is.
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t + dsc);
                // Centring uses the length of the first line (lf, the index of the first escape):
                // with pwid 42 and a first line of 20 characters, 11 blanks are added. Text that
                // already starts with a blank keeps its position. A trailer without a backslash
                // before its last character is left uncentred.
                if (((lf < pwid) && (!dsc.startsWith(" ")))) {
                  dsc = (emp.substring(0, ((pwid - lf) / 2)) + dsc);
                }
                params.setProducttrailer(dsc);
              }
            }
          }
          if ((params.getHead1() == null)) {
            params.setHead1("");
          } else {
            if (((ln = params.getHead1().length()) > 0)) {
              final char[] ca = params.getHead1().toCharArray();
              dsc = "";
              String pfx = "";
              String tlr = "";
              lop = true;
              char p = escn;
              char c = escn;
              int i = 0;
              // leading line feeds go to the prefix, the others to the trailer
              while ((i < ln)) {
                c = ca[i];
                i++;
                // Real line feeds and "\n" escapes are held in tlr and written only once more text
                // follows, so interior breaks survive while trailing ones end up after the
                // centring line feed. A backslash before any other character is written unchanged;
                // a lone trailing backslash is dropped.
                if (((c != newline) && ((p != backslash) || (c != escn)))) {
                  if ((p == backslash)) {
                    dsc = ((dsc + tlr) + p);
                    tlr = "";
                  }
                  if ((c != backslash)) {
                    dsc = ((dsc + tlr) + c);
                    tlr = "";
                  }
                } else {
                  if ((dsc.length() == 0)) {
                    pfx = (pfx + newline);
                  } else {
                    tlr = (tlr + newline);
                  }
                }
                p = c;
              }
              i = dsc.length();
              if ((i > 0)) {
                // Centres on the whole text length including interior line feeds: 30 characters in
                // a 42-wide slip give 6 blanks.
                i = ((pwid - i) / 2);
                if (((i > 0) && (dsc.charAt(0) != space))) {
                  dsc = (emp.substring(0, i) + dsc);
                }
                dsc = (dsc + newline);
              }
              params.setHead1(((pfx + dsc) + tlr));
              // head2 is only normalised when head1 is non-empty.
              if ((params.getHead2() == null)) {
                params.setHead2("");
              }
              ln = params.getHead2().length();
              if ((ln > 0)) {
                // A head2 as wide as the slip, or one starting with a blank after its line feeds,
                // only gets a line feed. A head2 made only of line feeds is left unchanged.
                if ((ln >= pwid)) {
                  params.setHead2((params.getHead2() + "\n"));
                } else {
                  for (i = 0; ((i < ln) && (params.getHead2().charAt(i) == newline)); i++) {
                  }
                  if ((i != ln)) {
                    if ((params.getHead2().charAt(i) == space)) {
                      params.setHead2((params.getHead2() + "\n"));
                    } else {
                      String _centered = ((params.getHead2().substring(0, i) + emp.substring(0, ((pwid - (ln - i)) / 2)))
                        + params.getHead2().substring(i, ln));
                      params.setHead2((_centered + "\n"));
                    }
                  }
                }
              }
            }
          }
          ix = 2;
          String parm = null;
          String headi = null;
          // Each of head3 to head5 is moved out of params into the "print" storage under its
          // spHead key, and that key is appended to order, so params keeps an empty header.
          while ((ix < 5)) {
            switch (ix) {
              case 2:
                ix = 3;
                parm = params.getHead3();
                params.setHead3("");
                headi = "spHead3";
                break;
              case 3:
                ix = 4;
                parm = params.getHead4();
                params.setHead4("");
                headi = "spHead4";
                break;
              default:
                ix = 5;
                parm = params.getHead5();
                params.setHead5("");
                headi = "spHead5";
                break;
            }
            if (((parm != null) && (parm.length() > 0))) {
              ln = parm.length();
              int nol = 0;
              final char[] ca_1 = parm.toCharArray();
              String pfx_1 = "";
              String tlr_1 = "";
              String poffs = "";
              char p_1 = escn;
              char c_1 = escn;
              lop = (nol < ln);
              // collect the leading line feeds
              while (lop) {
                c_1 = ca_1[nol];
                // Leading line feeds, real or escaped, go to pfx_1. A backslash is skipped; if it
                // turns out not to start an escape, nol steps back so the backslash stays part of
                // the text.
                if ((((p_1 == backslash) && (c_1 == escn)) || ((c_1 == newline) && ((p_1 == escn) || (p_1 == c_1))))) {
                  pfx_1 = (pfx_1 + newline);
                  p_1 = c_1;
                  nol++;
                  lop = (nol < ln);
                  continue;
                }
                if ((c_1 == backslash)) {
                  p_1 = c_1;
                  nol++;
                  lop = (nol < ln);
                  continue;
                }
                lop = false;
                if ((p_1 == backslash)) {
                  nol--;
                }
              }
              int k = 0;
              j = 0;
              String cod = "";
              // a header may consist of a placeholder only; k ends above 3 when one is found
              while ((k < 3)) {
                switch (k) {
                  case 0:
                    k = 1;
                    cod = "ADDRESS";
                    break;
                  case 1:
                    k = 2;
                    cod = "ID";
                    break;
                  default:
                    k = 3;
                    cod = "CUSTOMER";
                    break;
                }
                final int clen = cod.length();
                j = parm.indexOf(cod, nol);
                if ((j >= 0)) {
                  // Blanks in front of the placeholder become its offset poffs. The placeholder
                  // counts only when it starts right after those blanks and nothing but blanks
                  // follows it until the first line feed. Text after a line feed is kept in tlr_1
                  // as a trailer.
                  for (; (ca_1[nol] == space); nol++) {
                    poffs = (poffs + " ");
                  }
                  if ((nol != j)) {
                    poffs = "";
                  } else {
                    nol += clen;
                    lop = true;
                    p_1 = escn;
                    c_1 = escn;
                    boolean nlf = false;
                    while (((nol < ln) && lop)) {
                      c_1 = ca_1[nol];
                      if (((c_1 != newline) && ((p_1 != backslash) || (c_1 != escn)))) {
                        if ((c_1 == backslash)) {
                          nol++;
                        } else {
                          if (((!nlf) && ((c_1 != space) || (p_1 == backslash)))) {
                            if ((p_1 == backslash)) {
                              nol--;
                            }
                            lop = false;
                          } else {
                            tlr_1 = (tlr_1 + c_1);
                            nol++;
                          }
                        }
                      } else {
                        tlr_1 = (tlr_1 + newline);
                        nol++;
                        nlf = true;
                      }
                      p_1 = c_1;
                    }
                    // Only a placeholder that consumes the header to its end is accepted. k then
                    // becomes 4, 5 or 6 for ADDRESS, ID or CUSTOMER, and the search stops.
                    if ((nol == ln)) {
                      k += 3;
                      continue;
                    }
                    tlr_1 = "";
                  }
                }
              }
              if ((k > 3)) {
                if ((k == 4)) {
                  anl = pfx_1;
                  aoffs = poffs;
                } else {
                  if ((k == 5)) {
                    inl = pfx_1;
                    ioffs = poffs;
                  } else {
                    cnl = pfx_1;
                    coffs = poffs;
                  }
                }
                order.add(cod.substring(0, 1));
                if ((tlr_1.length() > 0)) {
                  order.add(headi);
                  stateMachine.putStorage("print", headi, (tlr_1 + "\n"));
                }
                continue;
              }
              lop = true;
              p_1 = escn;
              c_1 = escn;
              boolean nlf = false;
              int i_1 = nol;
              while (((i_1 < ln) && lop)) {
                c_1 = ca_1[i_1];
                i_1++;
                if (((c_1 != newline) && ((p_1 != backslash) || (c_1 != escn)))) {
                  if ((c_1 != backslash)) {
                    tlr_1 = (tlr_1 + c_1);
                  }
                } else {
                  tlr_1 = (tlr_1 + newline);
                  nlf = true;
                }
                p_1 = c_1;
              }
              // A header with line feeds in its text keeps its layout, with escapes turned into
              // line feeds. A single-line header has trailing line feeds trimmed and is centred
              // when narrower than pwid; otherwise it is stored as given.
              if (nlf) {
                parm = (pfx_1 + tlr_1);
              } else {
                for (; ((nol < ln) && (parm.charAt((ln - 1)) == newline)); ln--) {
                }
                if ((pwid > (ln - nol))) {
                  parm = ((pfx_1 + emp.substring(0, ((pwid - (ln - nol)) / 2))) + parm.substring(nol, ln));
                }
              }
              order.add(headi);
              stateMachine.putStorage("print", headi, (parm + "\n"));
            }
          }
          if (((dsc = params.getFooter1()) == null)) {
            params.setFooter1("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              // a trailing "ID" sets the offset of the receipt id line
              if (((j = dsc.lastIndexOf("ID")) >= 0)) {
                int b = (j - 1);
                // ID counts only as the last two characters, preceded by blanks and then a line
                // feed, a "\n" escape or the start of the text. The blanks become ioffs,
                // overriding an ID header's offset, and ID is cut off: "Thanks\n  ID" leaves
                // "Thanks" with two blanks as ioffs. ID after other text leaves the footer
                // unchanged.
                if (((j + 2) == ln)) {
                  for (; ((b >= 0) && (dsc.charAt(b) == space)); b--) {
                  }
                  if (((b >= 0) && (dsc.charAt(b) != newline))) {
                    if ((((b > 0) && (dsc.charAt(b) == escn)) && (dsc.charAt((b - 1)) == backslash))) {
                      ioffs = dsc.substring((b + 1), j);
                      params.setFooter1(dsc.substring(0, (b - 1)));
                      ln = (b - 1);
                    }
                  } else {
                    ioffs = dsc.substring((b + 1), j);
                    if ((b < 0)) {
                      params.setFooter1("");
                    } else {
                      params.setFooter1(dsc.substring(0, b));
                    }
                    ln = b;
                  }
                }
              }
              dsc = params.getFooter1();
              int lf_1 = ln;
              j = dsc.indexOf("\\");
              if (((j >= 0) && ((j + 1) < ln))) {
                String t_1 = "";
                int ld_1 = ln;
                lop = true;
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t_1 = (t_1 + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld_1);
                    if ((ld_1 == ln)) {
                      lf_1 = j;
                    }
                    ld_1 -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld_1))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t_1 + dsc);
              }
              if (((lf_1 < pwid) && (!dsc.startsWith(" ")))) {
                // When nothing but ID was given, footer1 stays empty and gets no line feed.
                if ((ln > 0)) {
                  params.setFooter1(((emp.substring(0, ((pwid - lf_1) / 2)) + dsc) + "\n"));
                }
              } else {
                params.setFooter1((dsc + "\n"));
              }
            }
          }
          if (((dsc = params.getFooter2()) == null)) {
            params.setFooter2("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              int lf_2 = ln;
              j = dsc.indexOf("\\");
              if (((j >= 0) && ((j + 1) < ln))) {
                String t_2 = "";
                int ld_2 = ln;
                lop = true;
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t_2 = (t_2 + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld_2);
                    if ((ld_2 == ln)) {
                      lf_2 = j;
                    }
                    ld_2 -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld_2))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t_2 + dsc);
              }
              if (((lf_2 < pwid) && (!dsc.startsWith(" ")))) {
                dsc = (emp.substring(0, ((pwid - lf_2) / 2)) + dsc);
              }
              params.setFooter2((dsc + "\n"));
            }
          }
          if (((dsc = params.getFooter3()) == null)) {
            params.setFooter3("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              // a leading "ADDRESS" sets the offset of the store address
              if (((j = dsc.indexOf("ADDRESS")) >= 0)) {
                int i_2;
                for (i_2 = 0; ((i_2 < j) && (dsc.charAt(i_2) == space)); i_2++) {
                }
                if ((i_2 == j)) {
                  j += 7;
                  // ADDRESS counts only after nothing but blanks and when followed by the end, a
                  // line feed or a "\n" escape. The blanks become aoffs and the placeholder with
                  // its break is removed. ADDRESS alone leaves footer3 empty.
                  if (((j != ln) && (dsc.charAt(j) != newline))) {
                    if (((((j + 1) < ln) && (dsc.charAt(j) == backslash)) && (dsc.charAt((j + 1)) == escn))) {
                      aoffs = dsc.substring(0, i_2);
                      dsc = dsc.substring((j + 2), ln);
                      ln -= (j + 2);
                    }
                  } else {
                    aoffs = dsc.substring(0, i_2);
                    if ((j < ln)) {
                      dsc = dsc.substring((j + 1), ln);
                    }
                    ln -= (j + 1);
                  }
                }
              }
              if ((ln <= 0)) {
                params.setFooter3("");
              } else {
                int lf_3 = ln;
                j = dsc.indexOf("\\");
                if (((j >= 0) && ((j + 1) < ln))) {
                  String t_3 = "";
                  int ld_3 = ln;
                  lop = true;
                  while (lop) {
                    if ((dsc.charAt((j + 1)) == escn)) {
                      t_3 = (t_3 + (dsc.substring(0, j) + "\n"));
                      dsc = dsc.substring((j + 2), ld_3);
                      if ((ld_3 == ln)) {
                        lf_3 = j;
                      }
                      ld_3 -= (j + 2);
                      ln--;
                      j = dsc.indexOf("\\");
                    } else {
                      j = dsc.indexOf("\\", (j + 1));
                    }
                    if (((j >= 0) && ((j + 1) < ld_3))) {
                      continue;
                    }
                    lop = false;
                  }
                  dsc = (t_3 + dsc);
                }
                if (((lf_3 < pwid) && (!dsc.startsWith(" ")))) {
                  dsc = (emp.substring(0, ((pwid - lf_3) / 2)) + dsc);
                }
                params.setFooter3((dsc + "\n"));
              }
            }
          }
          // footer4 is used as given; only null becomes empty.
          if ((params.getFooter4() == null)) {
            params.setFooter4("");
          }
          if (((dsc = params.getFooter5()) == null)) {
            params.setFooter5("");
          } else {
            if (((ln = dsc.length()) > 0)) {
              int lf_4 = ln;
              j = dsc.indexOf("\\");
              if (((j >= 0) && ((j + 1) < ln))) {
                String t_4 = "";
                int ld_4 = ln;
                lop = true;
                while (lop) {
                  if ((dsc.charAt((j + 1)) == escn)) {
                    t_4 = (t_4 + (dsc.substring(0, j) + "\n"));
                    dsc = dsc.substring((j + 2), ld_4);
                    if ((ld_4 == ln)) {
                      lf_4 = j;
                    }
                    ld_4 -= (j + 2);
                    ln--;
                    j = dsc.indexOf("\\");
                  } else {
                    j = dsc.indexOf("\\", (j + 1));
                  }
                  if (((j >= 0) && ((j + 1) < ld_4))) {
                    continue;
                  }
                  lop = false;
                }
                dsc = (t_4 + dsc);
              }
              if (((lf_4 < pwid) && (!dsc.startsWith(" ")))) {
                dsc = (emp.substring(0, ((pwid - lf_4) / 2)) + dsc);
              }
              params.setFooter5((dsc + "\n"));
            }
          }
          // Barcode trailers are stored with a leading "|"; missing ones get fixed defaults
          // already in that form.
          if (((params.getBarcode1Trailer() != null) && (params.getBarcode1Trailer().length() != 0))) {
            params.setBarcode1Trailer(("|" + params.getBarcode1Trailer()));
          } else {
            params.setBarcode1Trailer("|110|1000");
          }
          if (((params.getBarcode2Trailer() != null) && (params.getBarcode2Trailer().length() != 0))) {
            params.setBarcode2Trailer(("|" + params.getBarcode2Trailer()));
          } else {
            params.setBarcode2Trailer("|203|500");
          }
          if (((params.getTaxheader() != null) && (params.getTaxheader().length() != 0))) {
            dsc = params.getTaxheader();
            params.setTaxheader((stateMachine.getTranslation(dsc) + "\n"));
          } else {
            final String tot = ((((stateMachine.getTranslation("total") + " ") + stateMachine.getTranslation("includes")) + " ")
              + stateMachine.getTranslation("tax"));
            params.setTaxheader((tot + "\n"));
          }
          // A barcode position of 0 is replaced by 1, the value the default layout uses.
          if ((params.getBarcodePosition() == 0)) {
            params.setBarcodePosition(1);
          }
          break;
        }
        ix++;
        switch (ix) {
          case 1:
            dsc = params.getProductarea2();
            break;
          case 2:
            dsc = params.getTaxes();
            break;
          case 3:
            dsc = params.getPayments();
            break;
          case 4:
            dsc = params.getSliprebate();
            break;
          case 5:
            dsc = params.getRemaining();
            break;
          case 6:
            dsc = params.getProductpre();
            break;
          case 7:
            dsc = params.getProductpost();
            break;
          case 8:
            dsc = params.getTotal();
            // total and pps are stored without the tit prefix, so their positions count from 0;
            // off stays 0 for the rest of the method.
            off = 0;
            break;
          case 9:
            dsc = params.getPps();
            break;
          default:
            dsc = null;
            break;
        }
        pos = CollectionLiterals.<Integer>newArrayList();
        if (((dsc != null) && (dsc.length() != 0))) {
          // translate the line pattern: runs of x, r, y, 9 or Q become format fields, other words are translated
          final int len = dsc.length();
          String pat = "";
          String pt = null;
          String tok = "";
          char cc = space;
          int nk = 0;
          boolean p = false;
          int i = 0;
          arg = "";
          while (true) {
            if ((i >= len)) {
              if (p) {
                if ((cc == escx)) {
                  String _format = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                  pt = (("%-" + _format) + "s");
                } else {
                  if ((cc == escr)) {
                    String _format_1 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                    pt = (("%" + _format_1) + "s");
                  } else {
                    if ((cc == escy)) {
                      String _format_2 = String.format("%d", Integer.valueOf(nc));
                      pt = (("%" + _format_2) + "s");
                    } else {
                      if ((nc == nk)) {
                        nk = 0;
                      }
                      String _format_3 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nk));
                      pt = (("%" + _format_3) + "f");
                    }
                  }
                }
                arg = (arg + Character.valueOf(cc).toString());
                // pos receives pairs: the index where a format spec starts in the stored line and
                // the length of that spec. off is added because the stored line is prefixed with
                // tit, which is off characters long. For example, off 2 and "xxxx 999.99" give
                // "%-4.4s %6.2f" with pairs (2,6) and (9,5).
                pos.add(Integer.valueOf((off + pat.length())));
                pos.add(Integer.valueOf(pt.length()));
              } else {
                // A pattern that is only "." yields an empty line instead of a translated token.
                if ((((cc == point) && (tok.length() == 1)) && pat.equals(""))) {
                  pt = "";
                } else {
                  pt = stateMachine.getTranslation(tok);
                }
              }
              dsc = (pat + pt);
              break;
            }
            final char c = dsc.charAt(i);
            i++;
            if (p) {
              // Inside a field, repeats of the same letter widen it, and a point after nines
              // starts the decimals, so "999.99" ends with nc 6 and nk 2 and becomes "%6.2f".
              if ((c == cc)) {
                nc++;
                nk++;
                continue;
              }
              if (((c == point) && (cc == lastpos))) {
                nc++;
                nk = 0;
                continue;
              }
              if (((c != space) && (c != newline))) {
                // not a field after all: the run becomes part of a word
                p = false;
                for (; (nc > 0); nc--) {
                  tok = (tok + Character.valueOf(cc).toString());
                }
                cc = c;
                tok = (tok + Character.valueOf(c).toString());
                continue;
              }
              boolean _matched = false;
              if (Objects.equal(Character.valueOf(cc), Character.valueOf(escx))) {
                _matched = true;
                String _format = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                pt = (("%-" + _format) + "s");
              }
              if (((!_matched) && Objects.equal(Character.valueOf(cc), Character.valueOf(escr)))) {
                _matched = true;
                String _format_1 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
                pt = (("%" + _format_1) + "s");
                // r gives a right-aligned string but is recorded as x in arg when the field is
                // followed by a blank or line feed.
                cc = escx;
              }
              if (((!_matched) && Objects.equal(Character.valueOf(cc), Character.valueOf(escy)))) {
                _matched = true;
                String _format_2 = String.format("%d", Integer.valueOf(nc));
                pt = (("%-" + _format_2) + "s");
                cc = escx;
              }
              // nc equal to nk means no point was seen, so a run of nines like "999" becomes
              // "%3.0f"; a run of Q follows the same numeric rule.
              if ((!_matched)) {
                if ((nc == nk)) {
                  nk = 0;
                }
                String _format_3 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nk));
                pt = (("%" + _format_3) + "f");
              }
              pos.add(Integer.valueOf((off + pat.length())));
              pos.add(Integer.valueOf(pt.length()));
              p = false;
              pat = (pat + pt);
              arg = (arg + Character.valueOf(cc).toString());
              cc = c;
              pat = (pat + Character.valueOf(c).toString());
              continue;
            }
            if ((cc == space)) {
              // A field letter starts a field only right after a blank or at the very start, since
              // cc begins as a blank; after a line feed or inside a word it is ordinary text.
              if (((((c != escx) && (c != escr)) && (c != lastpos)) && (c != qpos)) && (c != escy)) {
                if (((c != space) && (c != newline))) {
                  tok = Character.valueOf(c).toString();
                } else {
                  pat = (pat + Character.valueOf(c).toString());
                }
              } else {
                nc = 1;
                nk = 1;
                p = true;
              }
              cc = c;
              continue;
            }
            if (((c != space) && (c != newline))) {
              cc = c;
              tok = (tok + Character.valueOf(c).toString());
              continue;
            }
            // A word ends at a blank or line feed and is replaced by its translation; the
            // separator itself is kept.
            pat = (pat + stateMachine.getTranslation(tok));
            tok = "";
            cc = c;
            pat = (pat + Character.valueOf(c).toString());
          }
        } else {
          switch (ix) {
            case 1:
              dsc = "%-32.32s %7.2f %1.1s";
              arg = "x9x";
              pos.add(Integer.valueOf(off));
              pos.add(Integer.valueOf(8));
              pos.add(Integer.valueOf((off + 9)));
              pos.add(Integer.valueOf(6));
              pos.add(Integer.valueOf((off + 16)));
              pos.add(Integer.valueOf(5));
              break;
            case 2:
              dsc = " %1.1s %8.2f %% : %3.3s %8.2f";
              arg = "x9x9";
              pos.add(Integer.valueOf((off + 1)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 7)));
              pos.add(Integer.valueOf(6));
              pos.add(Integer.valueOf((off + 19)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 25)));
              pos.add(Integer.valueOf(6));
              break;
            case 3:
              dsc = "%-15.15s %3.3s %8.2f";
              arg = "xx9";
              pos.add(Integer.valueOf(off));
              pos.add(Integer.valueOf(8));
              pos.add(Integer.valueOf((off + 9)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 15)));
              pos.add(Integer.valueOf(6));
              break;
            case 4:
              dsc = "%-32.32s % 7.2f";
              arg = "x9";
              pos.add(Integer.valueOf(off));
              pos.add(Integer.valueOf(8));
              pos.add(Integer.valueOf((off + 9)));
              pos.add(Integer.valueOf(6));
              break;
            case 5:
              String _format = String.format(" %-8.8s", stateMachine.getTranslation("remainingDeposit"));
              dsc = (_format + "  %8.2f");
              arg = "9";
              pos.add(Integer.valueOf((off + 11)));
              pos.add(Integer.valueOf(5));
              break;
            case 6:
              dsc = null;
              break;
            case 7:
              dsc = null;
              break;
            case 8:
              String _format_1 = String.format("%-7.7s", stateMachine.getTranslation("total"));
              dsc = (_format_1 + " %3.3s%1s%8.2f");
              arg = "xx9";
              pos.add(Integer.valueOf((off + 8)));
              pos.add(Integer.valueOf(5));
              pos.add(Integer.valueOf((off + 14)));
              pos.add(Integer.valueOf(3));
              pos.add(Integer.valueOf((off + 17)));
              pos.add(Integer.valueOf(6));
              break;
            case 9:
              dsc = "a %7.3f";
              arg = "9";
              pos.add(Integer.valueOf((off + 2)));
              pos.add(Integer.valueOf(5));
              break;
            default:
              lop = false;
              break;
          }
        }
        switch (ix) {
          case 1:
            params.setProductarea2((((tit + dsc) + "\n")));
            argums.setProductarea2(arg);
            posis.put("productarea2", pos);
            break;
          case 2:
            params.setTaxes((((tit + dsc) + "\n")));
            argums.setTaxes(arg);
            posis.put("taxes", pos);
            break;
          case 3:
            params.setPayments((((tit + dsc) + "\n")));
            argums.setPayments(arg);
            posis.put("payments", pos);
            break;
          case 4:
            params.setSliprebate((((tit + dsc) + "\n")));
            argums.setSliprebate(arg);
            posis.put("sliprebate", pos);
            break;
          case 5:
            // Same rule as for the total: the translation of "remainingDeposit" is filled into the
            // first text field and the remaining pairs move one pair left.
            if (arg.startsWith("x")) {
              // the leading text field is filled with the translated label right away
              final String linpfx = dsc.substring(0, pos.get(2).intValue());
              final String linsfx = dsc.substring(pos.get(2).intValue(), dsc.length());
              String _format_2 = String.format(linpfx, stateMachine.getTranslation("remainingDeposit"));
              dsc = (_format_2 + linsfx);
              arg = arg.substring(1, arg.length());
              Iterable<Integer> tmp = IterableExtensions.<Integer>drop(pos, 2);
              int k = 0;
              for (final Integer t : tmp) {
                pos.set(k, t);
                k++;
              }
            }
            params.setRemaining((((tit + dsc) + "\n")));
            argums.setRemaining(arg);
            posis.put("remaining", pos);
            break;
          case 6:
            if ((dsc == null)) {
              params.setProductpre(null);
            } else {
              dsc = (dsc + "\n");
              params.setProductpre((tit + dsc));
              argums.setProductpre(arg);
              posis.put("productpre", pos);
            }
            break;
          case 7:
            if ((dsc == null)) {
              params.setProductpost(null);
            } else {
              // A post line with at most one field gets no line feed of its own.
              if ((arg.length() > 1)) {
                dsc = (dsc + "\n");
              }
              params.setProductpost((tit + dsc));
              argums.setProductpost(arg);
              posis.put("productpost", pos);
            }
            break;
          case 8:
            // A total with a single Q field keeps the field's width but prints three decimals. The
            // spec is cut after the first point at or after its start pos.get(0), "3f" is added,
            // and the text after the spec end (start plus pos.get(1)) follows, so "%6.0f" becomes
            // "%6.3f".
            if (arg.equals("Q")) {
              final String linpfx_1 = dsc.substring(0, (1 + dsc.indexOf(".", pos.get(0).intValue())));
              int _end = (pos.get(0).intValue() + pos.get(1).intValue());
              final String linsfx_1 = dsc.substring(_end, dsc.length());
              dsc = ((linpfx_1 + "3f") + linsfx_1);
            } else {
              // With more than three fields, the first one holds a label. The text before the
              // second field's spec is formatted with the translation of "total", its letter is
              // dropped from arg, and the position pairs move one pair left. The list keeps its
              // length, so the last pair also stays in place after the shift.
              if ((arg.length() > 3)) {
                final String linpfx_2 = dsc.substring(0, pos.get(2).intValue());
                final String linsfx_2 = dsc.substring(pos.get(2).intValue(), dsc.length());
                String _format_3 = String.format(linpfx_2, stateMachine.getTranslation("total"));
                dsc = (_format_3 + linsfx_2);
                arg = arg.substring(1, arg.length());
                Iterable<Integer> tmp_1 = IterableExtensions.<Integer>drop(pos, 2);
                int k_1 = 0;
                for (final Integer t_1 : tmp_1) {
                  pos.set(k_1, t_1);
                  k_1++;
                }
              }
            }
            params.setTotal(dsc);
            argums.setTotal(arg);
            posis.put("total", pos);
            break;
          case 9:
            params.setPps(dsc);
            argums.setPps(arg);
            posis.put("pps", pos);
            break;
          default:
            break;
        }
      }
    } else {
      // Default layout: these patterns are stored as literal format strings and do not pass
      // through the pattern translation or text normalisation above.
      params = new CashSlipParameterDto();
      params.setHead1("");
      params.setHead3("");
      params.setHead4("");
      // The only default header is a single line feed under spHead5, listed in order like a
      // configured one.
      params.setHead5("\n");
      order.add("spHead5");
      stateMachine.putStorage("print", "spHead5", params.getHead5());
      params.setFooter1("");
      params.setFooter2("\n");
      params.setFooter3("");
      params.setFooter4("www.pos-vendor.example");
      params.setBarcodePosition(1);
      params.setBarcode1Trailer("|110|1000");
      params.setBarcode2Trailer("|203|500");
      params.setFooter5(stateMachine.getTranslation("footer"));
      // Centred in 42 columns since pwid keeps its initial value here; a 20-character footer gets
      // 11 blanks.
      if ((params.getFooter5().length() > 0)) {
        final int ln_1 = params.getFooter5().length();
        if ((ln_1 < pwid)) {
          String _substring = emp.substring(0, ((pwid - ln_1) / 2));
          params.setFooter5((_substring + params.getFooter5()));
        }
      }
      params.setProductarea1("-");
      ArrayList<Integer> pos_1 = CollectionLiterals.<Integer>newArrayList();
      params.setProductarea2("%-32.32s %7.2f %1.1s\n");
      argums.setProductarea2("x9x");
      pos_1.add(Integer.valueOf(0));
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(9));
      pos_1.add(Integer.valueOf(6));
      pos_1.add(Integer.valueOf(16));
      pos_1.add(Integer.valueOf(5));
      posis.put("productarea2", pos_1);
      params.setProductpre(null);
      params.setProductpost(null);
      final String tot = ((((stateMachine.getTranslation("total") + " ") + stateMachine.getTranslation("includes")) + " ")
        + stateMachine.getTranslation("tax"));
      params.setTaxheader((tot + "\n"));
      params.setPps("a %7.3f");
      params.setTaxes(" %1.1s %8.2f %% : %3.3s %8.2f\n");
      params.setPayments("%-15.15s %3.3s %8.2f\n");
      String _format_2 = String.format("%-7.7s", stateMachine.getTranslation("total"));
      params.setTotal((_format_2 + " %3.3s%1s%8.2f"));
      params.setSliprebate("%-32.32s %7.2f\n");
      String _format_3 = String.format(" %-8.8s", stateMachine.getTranslation("remainingDeposit"));
      params.setRemaining((_format_3 + "  %8.2f"));
      argums.setRemaining("9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf((off + 11)));
      pos_1.add(Integer.valueOf(5));
      posis.put("remaining", pos_1);
      argums.setTaxes("x9x9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(1));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(7));
      pos_1.add(Integer.valueOf(6));
      pos_1.add(Integer.valueOf(19));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(25));
      pos_1.add(Integer.valueOf(6));
      posis.put("taxes", pos_1);
      argums.setPayments("xx9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(0));
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(9));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(15));
      pos_1.add(Integer.valueOf(6));
      posis.put("payments", pos_1);
      argums.setSliprebate("x9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(0));
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(9));
      pos_1.add(Integer.valueOf(6));
      posis.put("sliprebate", pos_1);
      argums.setTotal("xx9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(8));
      pos_1.add(Integer.valueOf(5));
      pos_1.add(Integer.valueOf(14));
      pos_1.add(Integer.valueOf(3));
      pos_1.add(Integer.valueOf(17));
      pos_1.add(Integer.valueOf(6));
      posis.put("total", pos_1);
      argums.setPps("9");
      pos_1 = CollectionLiterals.<Integer>newArrayList();
      pos_1.add(Integer.valueOf(2));
      pos_1.add(Integer.valueOf(5));
      posis.put("pps", pos_1);
    }
    final String dash = params.getProductarea1().substring(0, 1);
    String pa = tit;
    // build the column header line of the product area
    if ((params.getProductpre() == null)) {
      pa = (pa + stateMachine.getTranslation("col_product"));
    } else {
      Object _get = posis.get("productpre");
      ArrayList<Integer> pos_2 = ((ArrayList<Integer>) _get);
      if ((pos_2 != null)) {
        final String argpat = argums.getProductpre();
        final int prevers = argpat.length();
        Integer ln_2 = pos_2.get(0);
        if ((ln_2.intValue() > 0)) {
          pa = (pa + emp.substring(0, ln_2.intValue()));
        }
        String txt = null;
        ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(1));
        // Unless productpre is exactly "x9x", its first field is a position-number column and the
        // product title goes to the second field.
        if (((prevers != 3) || (!argpat.equals("x9x")))) {
          txt = stateMachine.getTranslation("col_posno");
          // Column titles are padded with blanks or cut to the length lengthFromPattern gives for
          // their field.
          if ((txt.length() < ln_2.intValue())) {
            txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
          } else {
            txt = txt.substring(0, ln_2.intValue());
          }
          // The gap between two column titles is the literal text between their specs in the
          // pattern, from the end of one spec (start plus length) to the start of the next. Pairs
          // (0,6) and (7,5) give one blank.
          int _gap = (pos_2.get(2).intValue() - (pos_2.get(0).intValue() + pos_2.get(1).intValue()));
          pa = (pa + (txt + emp.substring(0, _gap)));
          ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(2));
        }
        txt = stateMachine.getTranslation("col_product");
        if ((txt.length() < ln_2.intValue())) {
          txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
        } else {
          txt = txt.substring(0, ln_2.intValue());
        }
        switch (prevers) {
          case 2:
            break;
          case 3:
            int _gap_1 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_1)));
            if ((argpat != null)) {
              if (Objects.equal(argpat, "9x9")) {
                txt = stateMachine.getTranslation("col_price");
                ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
              } else {
                if (Objects.equal(argpat, "9xx")) {
                  txt = stateMachine.getTranslation("col_bundle");
                  ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
                } else {
                  if (Objects.equal(argpat, "x9x")) {
                    txt = "";
                    ln_2 = Integer.valueOf(0);
                  }
                }
              }
            }
            break;
          case 4:
            int _gap_2 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_2)));
            if ((argpat != null)) {
              if (Objects.equal(argpat, "9x9x")) {
                // Here txt holds a translation key, which is translated after the branch.
                txt = "col_price";
              } else {
                if (Objects.equal(argpat, "9xx9")) {
                  txt = "col_bundle";
                } else {
                  if (Objects.equal(argpat, "9xxx")) {
                    txt = "col_bundle";
                  }
                }
              }
            }
            txt = stateMachine.getTranslation(txt);
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
            break;
          case 5:
            int _gap_3 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_3)));
            int pix = 4;
            if ((argpat != null)) {
              if (Objects.equal(argpat, "9x9xx")) {
                txt = stateMachine.getTranslation("col_price");
                ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
                if ((txt.length() < ln_2.intValue())) {
                  txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
                } else {
                  txt = txt.substring(0, ln_2.intValue());
                }
                int _gap_4 = (pos_2.get(6).intValue() - (pos_2.get(4).intValue() + pos_2.get(5).intValue()));
                pa = (pa + (txt + emp.substring(0, _gap_4)));
              } else {
                if (Objects.equal(argpat, "9xx9x")) {
                  pix = 3;
                } else {
                  if (Objects.equal(argpat, "9xxx9")) {
                    txt = stateMachine.getTranslation("col_quantity");
                    ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
                    if ((txt.length() < ln_2.intValue())) {
                      txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
                    } else {
                      txt = txt.substring(0, ln_2.intValue());
                    }
                    int _gap_5 = (pos_2.get(6).intValue() - (pos_2.get(4).intValue() + pos_2.get(5).intValue()));
                    pa = (pa + (txt + emp.substring(0, _gap_5)));
                  }
                }
              }
            }
            txt = stateMachine.getTranslation("col_bundle");
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(pix));
            break;
          default:
            int _gap_6 = (pos_2.get(4).intValue() - (pos_2.get(2).intValue() + pos_2.get(3).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_6)));
            txt = stateMachine.getTranslation("col_quantity");
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(3));
            if ((txt.length() < ln_2.intValue())) {
              txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
            } else {
              txt = txt.substring(0, ln_2.intValue());
            }
            int _gap_7 = (pos_2.get(6).intValue() - (pos_2.get(4).intValue() + pos_2.get(5).intValue()));
            pa = (pa + (txt + emp.substring(0, _gap_7)));
            txt = stateMachine.getTranslation("col_bundle");
            ln_2 = lengthFromPattern(params.getProductpre(), pos_2, Integer.valueOf(4));
            break;
        }
        if ((txt.length() < ln_2.intValue())) {
          txt = (txt + emp.substring(0, (ln_2.intValue() - txt.length())));
        } else {
          txt = txt.substring(0, ln_2.intValue());
        }
        pa = (pa + txt);
      }
    }
    // The rest of the line after the column titles becomes one right-aligned string field: pwid 42
    // and 30 characters of titles give " %11.11s". With less than one column left, a one-character
    // field is used.
    nc = (pwid - (1 + pa.length()));
    if ((nc < 1)) {
      pa = (pa + "%1.1s\n");
    } else {
      String _format_4 = String.format("%d.%d", Integer.valueOf(nc), Integer.valueOf(nc));
      pa = (pa + ((" %" + _format_4) + "s\n"));
    }
    // separator line of dashes after the margin
    for (nc = off; (nc < pwid); nc++) {
      tit = (tit + dash);
    }
    params.setProductarea1((pa + tit));
    if ((params.getReceiptPrefix() != null)) {
      if (params.getReceiptPrefix().isEmpty()) {
        params.setReceiptPrefix(null);
      } else {
        // A prefix starting with ESC has those three letters replaced by the escape control
        // character. Any other prefix is sent as escape, "|" and the text, and an empty prefix
        // becomes null.
        if (params.getReceiptPrefix().startsWith("ESC")) {
          String _rest = params.getReceiptPrefix().substring(3, params.getReceiptPrefix().length());
          params.setReceiptPrefix(("\u001b" + _rest));
        } else {
          params.setReceiptPrefix((("\u001b" + "|") + params.getReceiptPrefix()));
        }
      }
    }
    // Address and account lines carry the line feeds collected for an ADDRESS header and the
    // offset from that header or from footer3.
    stateMachine.putStorage("print", "address", (anl + makeStoreAdress(register.getStore(), aoffs, pwid)));
    stateMachine.putStorage("print", "account", (anl + makeStoreAccount(stateMachine, register.getStore(), aoffs, pwid)));
    final String reg = stateMachine.getTranslation("register");
    final String dat = stateMachine.getTranslation("date");
    final String cas = stateMachine.getTranslation("cashier");
    int ofs = cas.length();
    if ((reg.length() > ofs)) {
      ofs = reg.length();
    }
    if ((dat.length() > ofs)) {
      ofs = dat.length();
    }
    // ofs is one more than the longest of the three labels, so the register, date and cashier
    // values start in the same column; labels of 8, 4 and 7 characters give 9.
    ofs++;
    String rgt = Integer.valueOf(register.getStore().getStore_number()).toString();
    String lft = register.getNum();
    // Register number and store number are joined by a "-" with blanks around it so the pair takes
    // 10 characters: "3" and "12" give n 6 and "3   -   12". When they already take 9 or more,
    // only the dash goes between them.
    int n = (9 - (rgt.length() + lft.length()));
    if ((n > 0)) {
      lft = (lft + ((emp.substring(0, ((n + 1) / 2)) + "-") + emp.substring(0, (n / 2))));
    } else {
      lft = (lft + "-");
    }
    lft = (((reg + emp.substring(0, (ofs - reg.length()))) + lft) + rgt);
    rgt = "slip";
    if (register.getShopinshop()) {
      rgt = "shinshslip";
    }
    rgt = stateMachine.getTranslation(rgt);
    // nof is the number of blanks left between the register part and the slip label after
    // reserving 12 columns; if none are left, the label moves to the next line. The id offset on
    // both sides is taken from this space, at least one blank always remains, and blanx records
    // that count minus one.
    int nof = (pwid - ((lft.length() + rgt.length()) + 12));
    if ((nof <= 0)) {
      lft = (lft + "\n");
      nof = (pwid - (rgt.length() + 12));
    } else {
      if ((nof <= ioffs.length())) {
        ioffs = ioffs.substring(0, nof);
        nof = 1;
      } else {
        if ((nof <= (2 * ioffs.length()))) {
          nof = 1;
        } else {
          nof -= (2 * ioffs.length());
        }
      }
    }
    if ((nof <= 0)) {
      nof = 1;
    }
    stateMachine.putStorage("print", "blanx", Integer.valueOf((nof - 1)));
    while ((nof > 0)) {
      nof--;
      lft = (lft + " ");
    }
    stateMachine.putStorage("print", "idpat", ((inl + ioffs) + lft));
    // idlen is what remains of pwid once the id offset is counted on both sides of the register
    // text.
    stateMachine.putStorage("print", "idlen", Integer.valueOf((pwid - ((2 * ioffs.length()) + lft.length()))));
    stateMachine.putStorage("print", "idoff", Integer.valueOf(ioffs.length()));
    stateMachine.putStorage("print", "datpat", ((ioffs + dat) + emp.substring(0, (ofs - dat.length()))));
    stateMachine.putStorage("print", "caspat", ((ioffs + cas) + emp.substring(0, (ofs - cas.length()))));
    stateMachine.putStorage("print", "custpfx", cnl);
    stateMachine.putStorage("print", "custoff", coffs);
    // Stored only after every "print" storage entry above has been written.
    PosBase.setPrintDescription(stateMachine, params, register);
    return params;
  }
}
