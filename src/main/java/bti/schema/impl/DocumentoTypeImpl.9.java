package bti.schema.impl;

import bti.schema.DocumentoType;
import bti.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import bti.schema.impl.runtime.UnmarshallableObject;
import bti.schema.impl.runtime.UnmarshallingContext;
import bti.schema.impl.runtime.ValidatableObject;
import bti.schema.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds the participaciones structure as nested classes. Each level has its own state-machine
 * Unmarshaller, which hands nested content to a spawned child and hands events back to its parent
 * once its own content is complete.
 */
public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public static class ParticipacionesTypeImpl implements DocumentoType.ParticipacionesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static class ParticipacionTypeImpl implements DocumentoType.ParticipacionesType.ParticipacionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Set only when the first item inside Items starts, and null until then.
             */
            protected DocumentoType.ParticipacionesType.ParticipacionType.ItemsType _Items;
            protected String _Producto;
            protected String _Destino;
            protected String _Consignatario;
            protected String _Remitente;

            public static class ItemsTypeImpl implements DocumentoType.ParticipacionesType.ParticipacionType.ItemsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                public static class ItemTypeImpl implements DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
                {

                    /**
                     * All values are kept as text. Fields stay null until their element's text is
                     * seen. _NroVagon and _PesoBruto are required. The other five stay null when
                     * their elements are skipped.
                     */
                    protected String _Transito;
                    protected String _PesoNeto;
                    protected String _NroVagon;
                    protected String _Observaciones;
                    protected String _NumeroTif;
                    protected String _PesoBruto;
                    protected String _CantidadBultos;

                    // Optional child elements are skipped by moving on to the next state and dispatching again.
                    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
                    {

                        public Unmarshaller(UnmarshallingContext context)
                        {
                            // The string has 22 characters, one for each state from 0 to 21 used
                            // below.
                            super(context, "----------------------");
                        }

                        /**
                         * Lets a handler begin mid-sequence. state is assigned after
                         * this(context), so the given start state replaces any value set during
                         * construction.
                         */
                        protected Unmarshaller(UnmarshallingContext context, int startState)
                        {
                            this(context);
                            state = startState;
                        }

                        @Override
                        public Object owner()
                        {
                            // The enclosing ItemTypeImpl whose fields this handler fills.
                            return ItemTypeImpl.this;
                        }

                        @Override
                        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                            throws SAXException
                        {
                            // Every continue below raises state (3→6→9, 12→15→18→21), so the loop
                            // always ends within a few passes, either at a return or at the base
                            // handler.
                            while(true)
                            {
                                switch(state)
                                {
                                case 0:
                                    // String literals are compared with ==, so a match needs the
                                    // caller to pass interned names. An equal but non-interned
                                    // name falls through to the base handler. The namespace must
                                    // be the empty one.
                                    if("nro-vagon" == ___local && "" == ___uri)
                                    {
                                        // Each push here is matched by popAttributes when the same
                                        // element closes. The in-between states make sure the pop
                                        // only happens for the element that was pushed.
                                        context.pushAttributes(__atts, true);
                                        state = 1;
                                        return;
                                    }
                                    // nro-vagon is required and must come first. State 0 has no
                                    // skip, so any other element goes to the base handler.
                                    break;

                                case 3:
                                    if("cantidad-bultos" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 4;
                                        return;
                                    }
                                    // Worked example: for an item holding only nro-vagon and
                                    // peso-bruto, the state is 3 after nro-vagon. The peso-bruto
                                    // start tag then moves 3→6 here and 6→9 below, matches at 9
                                    // and goes to 10.
                                    state = 6;
                                    continue;

                                case 6:
                                    if("peso-neto" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 7;
                                        return;
                                    }
                                    state = 9;
                                    continue;

                                case 9:
                                    if("peso-bruto" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 10;
                                        return;
                                    }
                                    // peso-bruto is required. Any other element at state 9 goes to
                                    // the base handler instead of skipping ahead.
                                    break;

                                case 12:
                                    if("numero-tif" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 13;
                                        return;
                                    }
                                    state = 15;
                                    continue;

                                case 15:
                                    if("observaciones" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 16;
                                        return;
                                    }
                                    state = 18;
                                    continue;

                                case 18:
                                    if("transito" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 19;
                                        return;
                                    }
                                    state = 21;
                                    continue;

                                // State 21 is final. The next event, normally the end of the
                                // enclosing item, is handed back to the parent with the same
                                // arguments.
                                case 21:
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                        }

                        @Override
                        public void leaveElement(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            while(true)
                            {
                                switch(state)
                                {
                                // If no text event arrives for nro-vagon, state stays 1. That
                                // state has no case here, so the end tag goes to the base handler.
                                case 2:
                                    if("nro-vagon" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 3;
                                        return;
                                    }
                                    break;

                                // A closing tag right after nro-vagon skips both optional elements
                                // and lands on 9. State 9 has no leave case, so a missing
                                // peso-bruto reaches the base handler.
                                case 3:
                                    state = 6;
                                    continue;

                                case 5:
                                    if("cantidad-bultos" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 6;
                                        return;
                                    }
                                    break;

                                case 6:
                                    state = 9;
                                    continue;

                                case 8:
                                    if("peso-neto" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 9;
                                        return;
                                    }
                                    break;

                                case 11:
                                    if("peso-bruto" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 12;
                                        return;
                                    }
                                    break;

                                // After peso-bruto, a closing tag runs 12→15→18→21 and is then
                                // passed to the parent. This means numero-tif, observaciones and
                                // transito may all be absent.
                                case 12:
                                    state = 15;
                                    continue;

                                case 14:
                                    if("numero-tif" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 15;
                                        return;
                                    }
                                    break;

                                case 15:
                                    state = 18;
                                    continue;

                                case 17:
                                    if("observaciones" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 18;
                                        return;
                                    }
                                    break;

                                case 18:
                                    state = 21;
                                    continue;

                                case 20:
                                    if("transito" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 21;
                                        return;
                                    }
                                    break;

                                case 21:
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                super.leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                        }

                        @Override
                        public void enterAttribute(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            while(true)
                            {
                                switch(state)
                                {
                                // No state consumes an attribute. In the optional-element states
                                // an attribute only advances toward 21, where it is passed to the
                                // parent. In every other state it goes to the base handler.
                                case 3:
                                    state = 6;
                                    continue;

                                case 6:
                                    state = 9;
                                    continue;

                                case 12:
                                    state = 15;
                                    continue;

                                case 15:
                                    state = 18;
                                    continue;

                                case 18:
                                    state = 21;
                                    continue;

                                case 21:
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return;

                                default:
                                    super.enterAttribute(___uri, ___local, ___qname);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            while(true)
                            {
                                switch(state)
                                {
                                case 3:
                                    state = 6;
                                    continue;

                                case 6:
                                    state = 9;
                                    continue;

                                case 12:
                                    state = 15;
                                    continue;

                                case 15:
                                    state = 18;
                                    continue;

                                case 18:
                                    state = 21;
                                    continue;

                                case 21:
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return;

                                default:
                                    super.leaveAttribute(___uri, ___local, ___qname);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void handleText(String value)
                            throws SAXException
                        {
                            try
                            {
                                while(true)
                                {
                                    switch(state)
                                    {
                                    // Text is stored only in the states right after a start tag
                                    // (1, 4, 7, 10, 13, 16, 19). The state advances before
                                    // storing, so a second text event for the same element finds
                                    // 2, 5, 8, … and is dropped by the default branch.
                                    case 1:
                                        // The eatText numbers do not follow element order:
                                        // 1→eatText3 (_NroVagon), 4→eatText1 (_CantidadBultos),
                                        // 7→eatText4 (_PesoNeto), 10→eatText7 (_PesoBruto),
                                        // 13→eatText6 (_NumeroTif), 16→eatText5 (_Observaciones),
                                        // 19→eatText2 (_Transito).
                                        state = 2;
                                        eatText3(value);
                                        return;

                                    case 3:
                                        state = 6;
                                        continue;

                                    case 4:
                                        state = 5;
                                        eatText1(value);
                                        return;

                                    case 6:
                                        state = 9;
                                        continue;

                                    case 7:
                                        state = 8;
                                        eatText4(value);
                                        return;

                                    case 10:
                                        state = 11;
                                        eatText7(value);
                                        return;

                                    case 12:
                                        state = 15;
                                        continue;

                                    case 13:
                                        state = 14;
                                        eatText6(value);
                                        return;

                                    case 15:
                                        state = 18;
                                        continue;

                                    case 16:
                                        state = 17;
                                        eatText5(value);
                                        return;

                                    case 18:
                                        state = 21;
                                        continue;

                                    case 19:
                                        state = 20;
                                        eatText2(value);
                                        return;

                                    case 21:
                                        revertToParentFromText(value);
                                        return;

                                    // Text in any other non-final state, such as whitespace
                                    // between child elements, is ignored.
                                    default:
                                        return;
                                    }
                                }
                            }
                            catch(RuntimeException e)
                            {
                                handleUnexpectedTextException(value, e);
                                return;
                            }
                        }

                        private void eatText1(String value)
                            throws SAXException
                        {
                            try
                            {
                                // The raw text is stored as is, with no trimming or conversion.
                                _CantidadBultos = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText2(String value)
                            throws SAXException
                        {
                            try
                            {
                                _Transito = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText3(String value)
                            throws SAXException
                        {
                            try
                            {
                                _NroVagon = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText4(String value)
                            throws SAXException
                        {
                            try
                            {
                                _PesoNeto = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText5(String value)
                            throws SAXException
                        {
                            try
                            {
                                _Observaciones = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText6(String value)
                            throws SAXException
                        {
                            try
                            {
                                _NumeroTif = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText7(String value)
                            throws SAXException
                        {
                            try
                            {
                                _PesoBruto = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }
                    }
                }

                /**
                 * Reads one or more item elements. Each item's content is parsed by a spawned
                 * ItemTypeImpl handler.
                 */
                public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
                {

                    public Unmarshaller(UnmarshallingContext context)
                    {
                        // Four characters, one for each state from 0 to 3.
                        super(context, "----");
                    }

                    protected Unmarshaller(UnmarshallingContext context, int startState)
                    {
                        this(context);
                        state = startState;
                    }

                    @Override
                    public Object owner()
                    {
                        // The enclosing ItemsTypeImpl whose list this handler fills.
                        return ItemsTypeImpl.this;
                    }

                    @Override
                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        switch(state)
                        {
                        // At least one item is required. An empty list reaches the base handler
                        // from state 0.
                        case 0:
                            if("item" == ___local && "" == ___uri)
                            {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return;
                            }
                            break;

                        case 1:
                            // The child is spawned on nro-vagon, the first element ItemTypeImpl
                            // accepts in its state 0, and it is given this same start event. 2 is
                            // the state whose leave case expects the end of item, which the child
                            // hands back when it reverts.
                            if("nro-vagon" == ___local && "" == ___uri)
                            {
                                // The item is added before its fields are filled, so the list
                                // follows document order.
                                ItemsTypeImpl.this._getItem().add((ItemTypeImpl)spawnChildFromEnterElement(ItemTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            break;

                        // After an item ends, another item starts a new round at state 1. Anything
                        // else ends the list and goes back to the parent.
                        case 3:
                            if("item" == ___local && "" == ___uri)
                            {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    @Override
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch(state)
                        {
                        case 2:
                            if("item" == ___local && "" == ___uri)
                            {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;

                        // Closing the enclosing Items element while in state 3 hands the event to
                        // the parent.
                        case 3:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    @Override
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch(state)
                        {
                        // Attribute events are passed to the parent only in the final state.
                        // Elsewhere they reach the base handler.
                        case 3:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    @Override
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch(state)
                        {
                        case 3:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    @Override
                    public void handleText(String value)
                        throws SAXException
                    {
                        try
                        {
                            switch(state)
                            {
                            // Text is forwarded to the parent only in the final state. In every
                            // other state it is ignored.
                            case 3:
                                revertToParentFromText(value);
                                return;
                            }
                        }
                        catch(RuntimeException e)
                        {
                            handleUnexpectedTextException(value, e);
                            return;
                        }
                    }
                }
            }

            /**
             * Reads remitente, consignatario, destino and producto in that order, all required,
             * then an Items wrapper.
             */
            public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
            {

                public Unmarshaller(UnmarshallingContext context)
                {
                    // 16 characters, one for each state from 0 to 15.
                    super(context, "----------------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState)
                {
                    this(context);
                    state = startState;
                }

                @Override
                public Object owner()
                {
                    // The enclosing ParticipacionTypeImpl whose fields this handler fills.
                    return ParticipacionTypeImpl.this;
                }

                @Override
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    switch(state)
                    {
                    // None of these states skips ahead. A missing or out-of-order element breaks
                    // to the base handler.
                    case 0:
                        if("remitente" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;

                    case 3:
                        if("consignatario" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        break;

                    case 6:
                        if("destino" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        break;

                    case 9:
                        if("producto" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        }
                        break;

                    // Items is a container, so it has no text state of its own.
                    case 12:
                        // "Items" differs from the inner "item" by case and plural. The exact
                        // comparison keeps them apart.
                        if("Items" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        break;

                    // The ItemsTypeImpl handler is spawned on the first item start tag and sees
                    // that same event in its state 0. Assigning _Items replaces any earlier value.
                    // 14 is the state whose leave case expects the end of Items.
                    case 13:
                        if("item" == ___local && "" == ___uri)
                        {
                            _Items = (DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl.ItemsTypeImpl)spawnChildFromEnterElement((DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl.ItemsTypeImpl.class), 14, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;

                    // After Items closes, the next event, normally the end of participacion, goes
                    // back to the parent.
                    case 15:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                @Override
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch(state)
                    {
                    case 2:
                        if("remitente" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;

                    case 5:
                        if("consignatario" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;

                    case 8:
                        if("destino" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;

                    case 11:
                        if("producto" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;

                    case 14:
                        if("Items" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 15;
                            return;
                        }
                        break;

                    case 15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                @Override
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch(state)
                    {
                    case 15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch(state)
                    {
                    case 15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void handleText(String value)
                    throws SAXException
                {
                    try
                    {
                        switch(state)
                        {
                        // State to field: 1 remitente→eatText3, 4 consignatario→eatText2, 7
                        // destino→eatText4, 10 producto→eatText1.
                        case 1:
                            state = 2;
                            eatText3(value);
                            return;

                        case 4:
                            state = 5;
                            eatText2(value);
                            return;

                        case 7:
                            state = 8;
                            eatText4(value);
                            return;

                        case 10:
                            state = 11;
                            eatText1(value);
                            return;

                        case 15:
                            revertToParentFromText(value);
                            return;
                        }
                    }
                    catch(RuntimeException e)
                    {
                        handleUnexpectedTextException(value, e);
                        return;
                    }
                }

                private void eatText1(String value)
                    throws SAXException
                {
                    try
                    {
                        // Stored as the raw text, unconverted.
                        _Producto = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                private void eatText2(String value)
                    throws SAXException
                {
                    try
                    {
                        _Consignatario = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                private void eatText3(String value)
                    throws SAXException
                {
                    try
                    {
                        _Remitente = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                private void eatText4(String value)
                    throws SAXException
                {
                    try
                    {
                        _Destino = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }
            }
        }

        /**
         * Reads one or more participacion elements. Each is parsed by a spawned
         * ParticipacionTypeImpl handler.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }

            @Override
            public Object owner()
            {
                // The enclosing ParticipacionesTypeImpl whose list this handler fills.
                return ParticipacionesTypeImpl.this;
            }

            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch(state)
                {
                // At least one participacion is required. Anything else at state 0 reaches the
                // base handler.
                case 0:
                    if("participacion" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;

                case 1:
                    // remitente is the first element ParticipacionTypeImpl accepts, so the spawn
                    // happens on it and the child receives the same start event. 2 is the state
                    // whose leave case expects the end of participacion.
                    if("remitente" == ___local && "" == ___uri)
                    {
                        // Added before its content is parsed, so the list keeps document order.
                        ParticipacionesTypeImpl.this._getParticipacion().add((ParticipacionTypeImpl)spawnChildFromEnterElement(ParticipacionTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // Another participacion starts a new round at state 1. Anything else ends the list
                // and is handed to the parent.
                case 3:
                    if("participacion" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state)
                {
                case 2:
                    if("participacion" == ___local && "" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state)
                {
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state)
                {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            @Override
            public void handleText(String value)
                throws SAXException
            {
                try
                {
                    switch(state)
                    {
                    // Text reaches the parent only once the list is complete. Text in any other
                    // state is ignored.
                    case 3:
                        revertToParentFromText(value);
                        return;
                    }
                }
                catch(RuntimeException e)
                {
                    handleUnexpectedTextException(value, e);
                    return;
                }
            }
        }
    }

}
