package bti.schema.impl;

import bti.schema.DocumentoType;
import bti.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import bti.schema.impl.runtime.UnmarshallableObject;
import bti.schema.impl.runtime.UnmarshallingContext;
import bti.schema.impl.runtime.ValidatableObject;
import bti.schema.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

/**
 * Informacion de Documento
 */
public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Every value, the totals included, is kept as raw text with no conversion. A field stays null
     * until its element or attribute is read.
     */
    protected String _TotalPesoNeto;
    protected DocumentoType.LocomotorasType _Locomotoras;
    protected String _TotalBultos;
    protected String _TotalVagones;
    protected String _NumeroReferencia;
    protected DocumentoType.ParticipacionesType _Participaciones;
    protected String _Tren;
    protected String _TipoAccion;
    protected String _TotalPesoBruto;
    protected String _Tipo;
    protected String _Fecha;
    protected String _Version;
    protected String _Acta;
    protected DocumentoType.TeltalinType _Teltalin;

    /**
     * State machine that unmarshalls the attributes and elements of this object.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
    
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------------------");
        }

        /**
         * Lets a handler start at a state other than 0, so reading can resume partway through the
         * sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing DocumentoTypeImpl instance.
         */
        public Object owner() {
            return bti.schema.impl.DocumentoTypeImpl.this;
        }

        public void enterElement(
                String ___uri, String ___local, String ___qname, 
                org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException {
            int attIdx;
            outer:
            while (true) {
            // States follow schema order. Attribute tipo uses 0-2 and attribute version 3-5. The
            // elements follow: tipo-accion 6-8, numero-referencia 9-11, acta 12-14, tren 15-17,
            // fecha 18-20, total-vagones 21-23, total-bultos 24-26, total-peso-neto 27-29,
            // total-peso-bruto 30-32, Locomotoras 33-35, Teltalin 36-38 and Participaciones
            // 39-41. State 42 means everything has been read.
            switch (state) {
            case 0:
                // If tipo is already among the pushed attributes, it is eaten here and the event
                // is replayed in state 3. This way the attribute is read whichever event arrives
                // first, and it is not read a second time.
                attIdx = context.getAttribute("", "tipo");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 3;
                    eatText1(v);
                    continue outer;
                }
                break;
            case 42:
                // This object is complete, so the event belongs to the enclosing element. Control
                // and the event go back to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            case 24:
                // Names are compared by reference, so the names passed in must be interned
                // strings. An equal string built separately would not match and would fall through
                // to the base handler.
                if ( ("total-bultos" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 25;
                    return;
                }
                // total-bultos is optional. Any other start tag moves on to state 27 and the same
                // event is dispatched again instead of being rejected.
                state = 27;
                continue outer;
            case 27:
                if ( ("total-peso-neto" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 28;
                    return;
                }
                // total-peso-neto is optional too, so the event falls through to state 30, where
                // total-peso-bruto is required.
                state = 30;
                continue outer;
            case 30:
                if ( ("total-peso-bruto" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 31;
                    return;
                }
                break;
            case 18:
                if ( ("fecha" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 19;
                    return;
                }
                break;
            case 12:
                if ( ("acta" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 13;
                    return;
                }
                break;
            case 15:
                if ( ("tren" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 16;
                    return;
                }
                break;
            case 3:
                // version is taken the same way, and the event is replayed in state 6, where the
                // first element is expected.
                attIdx = context.getAttribute("", "version");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 6;
                    eatText2(v);
                    continue outer;
                }
                break;
            case 21:
                if ( ("total-vagones" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 22;
                    return;
                }
                break;
            case 39:
                if ( ("Participaciones" == ___local)&&("" == ___uri) ) {
                    // Container elements push their attributes with false, and text-only elements
                    // push with true. Each push is balanced by popAttributes on the matching end
                    // tag.
                    context.pushAttributes(__atts, false);
                    state = 40;
                    return;
                }
                break;
            case 9:
                if ( ("numero-referencia" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 10;
                    return;
                }
                break;
            case 34:
                if ( ("locomotora" == ___local)&&("" == ___uri) ) {
                    // The child handler starts on the locomotora element itself and returns
                    // control in state 35. State 35 only accepts the closing Locomotoras tag.
                    _Locomotoras = ((LocomotorasTypeImpl)spawnChildFromEnterElement((bti.schema.impl.DocumentoTypeImpl.LocomotorasTypeImpl.class),35,___uri, ___local, ___qname, __atts));
                    return;
                }
                break;
            case 6:
                if ( ("tipo-accion" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return;
                }
                break;
            case 36:
                if ( ("Teltalin" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, false);
                    state = 37;
                    return;
                }
                break;
            case 33:
                if ( ("Locomotoras" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, false);
                    state = 34;
                    return;
                }
                break;
            case 40:
                if ( ("participacion" == ___local)&&("" == ___uri) ) {
                    // As with locomotora, the child returns in state 41, where only the closing
                    // Participaciones tag moves on.
                    _Participaciones = ((ParticipacionesTypeImpl)spawnChildFromEnterElement((bti.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.class),41,___uri, ___local, ___qname, __atts));
                    return;
                }
                break;
            case 37:
                if ( ("locacion" == ___local)&&("" == ___uri) ) {
                    _Teltalin = ((TeltalinTypeImpl)spawnChildFromEnterElement((bti.schema.impl.DocumentoTypeImpl.TeltalinTypeImpl.class),38,___uri, ___local, ___qname, __atts));
                    return;
                }
                break;
            }
            // No case took the start tag, so the base handler deals with it.
            super.enterElement(___uri, ___local, ___qname, __atts);
            return;
            }
        }

        /**
         * The attribute value is stored exactly as received.
         */
        private void eatText1(final String $value) throws org.xml.sax.SAXException {
            try {
                _Tipo = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String $value) throws org.xml.sax.SAXException {
            try {
                _Version = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException {
            int attIdx;
            outer:
            while (true) {
            switch (state) {
            case 38:
                if ( ("Teltalin" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 39;
                    return;
                }
                break;
            case 35:
                if ( ("Locomotoras" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 36;
                    return;
                }
                break;
            case 42:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            case 29:
                if ( ("total-peso-neto" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 30;
                    return;
                }
                break;
            case 41:
                if ( ("Participaciones" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 42;
                    return;
                }
                break;
            case 17:
                if ( ("tren" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 18;
                    return;
                }
                break;
            case 26:
                if ( ("total-bultos" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 27;
                    return;
                }
                break;
            case 23:
                if ( ("total-vagones" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 24;
                    return;
                }
                break;
            case 11:
                if ( ("numero-referencia" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 12;
                    return;
                }
                break;
            case 8:
                if ( ("tipo-accion" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;
            case 32:
                if ( ("total-peso-bruto" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 33;
                    return;
                }
                break;
            case 0:
                attIdx = context.getAttribute("", "tipo");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 3;
                    eatText1(v);
                    continue outer;
                }
                break;
            case 3:
                attIdx = context.getAttribute("", "version");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 6;
                    eatText2(v);
                    continue outer;
                }
                break;
            case 24:
                // An end tag in an optional state skips that optional element. The same end tag is
                // then tested in the next state.
                state = 27;
                continue outer;
            case 20:
                if ( ("fecha" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 21;
                    return;
                }
                break;
            case 14:
                if ( ("acta" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 15;
                    return;
                }
                break;
            case 27:
                state = 30;
                continue outer;
            }
            super.leaveElement(___uri, ___local, ___qname);
            return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException {
            outer:
            while (true) {
            switch (state) {
            // Attribute events skip the optional total-bultos and total-peso-neto states the same
            // way.
            case 24:
                state = 27;
                continue outer;
            case 42:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            case 3:
                // State 3 means tipo is done. A version attribute event leads to state 4, where
                // its text is expected.
                if ( ("version" == ___local)&&("" == ___uri) ) {
                    state = 4;
                    return;
                }
                break;
            case 0:
                if ( ("tipo" == ___local)&&("" == ___uri) ) {
                    state = 1;
                    return;
                }
                break;
            case 27:
                state = 30;
                continue outer;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException {
            int attIdx;
            outer:
            while (true) {
            switch (state) {
            case 42:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            case 3:
                attIdx = context.getAttribute("", "version");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 6;
                    eatText2(v);
                    continue outer;
                }
                break;
            case 0:
                attIdx = context.getAttribute("", "tipo");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 3;
                    eatText1(v);
                    continue outer;
                }
                break;
            case 5:
                // The end of the version attribute completes the attribute part, and elements
                // start at state 6.
                if ( ("version" == ___local)&&("" == ___uri) ) {
                    state = 6;
                    return;
                }
                break;
            case 2:
                if ( ("tipo" == ___local)&&("" == ___uri) ) {
                    state = 3;
                    return;
                }
                break;
            case 24:
                state = 27;
                continue outer;
            case 27:
                state = 30;
                continue outer;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            return;
            }
        }

        /**
         * Text goes to the field that belongs to the current state. In states 0 and 3 it only
         * triggers reading a pending attribute.
         */
        public void handleText(final String value)
                throws org.xml.sax.SAXException {
            int attIdx;
            try {
                outer:
                while (true) {
                switch (state) {
                case 16:
                    state = 17;
                    eatText10(value);
                    return;
                case 24:
                    state = 27;
                    continue outer;
                case 27:
                    state = 30;
                    continue outer;
                case 7:
                    state = 8;
                    eatText7(value);
                    return;
                case 0:
                    attIdx = context.getAttribute("", "tipo");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        state = 3;
                        eatText1(v);
                        continue outer;
                    }
                    // Without a tipo attribute the text is ignored and the state stays 0.
                    return;
                case 28:
                    state = 29;
                    eatText4(value);
                    return;
                case 13:
                    state = 14;
                    eatText8(value);
                    return;
                case 22:
                    state = 23;
                    eatText3(value);
                    return;
                case 10:
                    state = 11;
                    eatText5(value);
                    return;
                case 31:
                    state = 32;
                    eatText6(value);
                    return;
                case 1:
                    state = 2;
                    // This is text inside the tipo attribute event. It goes through the same
                    // setter as an eaten attribute value, so both paths fill _Tipo.
                    eatText1(value);
                    return;
                case 42:
                    revertToParentFromText(value);
                    return;
                case 25:
                    state = 26;
                    eatText9(value);
                    return;
                case 4:
                    state = 5;
                    eatText2(value);
                    return;
                case 3:
                    attIdx = context.getAttribute("", "version");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText2(v);
                        continue outer;
                    }
                    return;
                case 19:
                    state = 20;
                    eatText11(value);
                    return;
                // Text in any other state, such as between elements, is dropped.
                default:
                    return;
                }
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text go to the base handler along with the
                // offending text, instead of propagating as they are.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText3(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalVagones = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalPesoNeto = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String $value) throws org.xml.sax.SAXException {
            try {
                _NumeroReferencia = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalPesoBruto = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(final String $value) throws org.xml.sax.SAXException {
            try {
                _TipoAccion = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(final String $value) throws org.xml.sax.SAXException {
            try {
                _Acta = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalBultos = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText10(final String $value) throws org.xml.sax.SAXException {
            try {
                _Tren = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText11(final String $value) throws org.xml.sax.SAXException {
            try {
                _Fecha = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
